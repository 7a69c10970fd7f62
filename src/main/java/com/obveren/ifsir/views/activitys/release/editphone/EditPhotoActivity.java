/*
 * Lets the user place text tags on a list of photos passed in as a serializable "list" extra. Each
 * photo gets one TagPhotoFragment in a ViewPager, which opens at the "position" extra, and a
 * counter shows the current page index plus one over the total. Adding a tag goes to the fragment
 * at fragmentPosition. Submit pulls each fragment's updated bean back into the list before
 * returning it, and echoes the optional "type" extra back.
 */
package com.obveren.ifsir.views.activitys.release.editphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.follow.InputDialog;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditPhotoActivity extends CustomBaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    List<Fragment> fragmentlist = new ArrayList<>();
    private List<EditPhoneBean> list;
    private TextView tvNum;
    /**
     * Starting page from the intent; position 2 with five photos first shows "3/5".
     */
    private int position;//当前值
    /**
     * Index of the page that receives new tags. It is changed only in onPageSelected and stays 0
     * until then.
     */
    private int fragmentPosition;//当前值

    @Override
    public void initVariables() {
        ImmersionBar.with(EditPhotoActivity.this).transparentBar().statusBarDarkFont(false)
                .navigationBarDarkIcon(true).fullScreen(false).init();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The "list" extra is required, because its size is read below without a null check.
        list = (List<EditPhoneBean>) intent.getSerializableExtra("list");
        position = intent.getIntExtra("position", 0);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_addtag).setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvNum.setText((position + 1) + "/" + list.size());
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragmentPosition = position;
                tvNum.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fragments are built in list order, so fragment i holds bean i; getListData relies on
        // that match.
        for (int i = 0; i < list.size(); i++) {
            fragmentlist.add(TagPhotoFragment.newInstance(list.get(i), i));
        }
        myFragmentAdapter.addData(fragmentlist);
        mViewPager.setCurrentItem(position);
        // Keeps up to nine pages on each side of the current one alive, so the fragments read in
        // getListData keep their views.
        mViewPager.setOffscreenPageLimit(9);
    }

    /**
     * Replaces each bean in the list with the one that the fragment at the same index returns from
     * getTagList, which rebuilds its tag positions from the image view.
     */
    private void getListData() {
        for (int i = 0; i < fragmentlist.size(); i++) {
            EditPhoneBean taggedPhoto = ((TagPhotoFragment) fragmentlist.get(i)).getTagList();
            list.set(i, taggedPhoto);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_photo;
    }

    /**
     * Only builds the Intent; the caller launches it. The list must be Serializable at runtime for
     * the cast to succeed.
     */
    public static Intent start(Context context, List<EditPhoneBean> listData, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) listData);
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra("position", position);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same as the overload above, plus a "type" string; submit returns that string only when it is
     * non-empty.
     */
    public static Intent start(Context context, List<EditPhoneBean> listData, int position, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) listData);
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                getListData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) list);
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_addtag://添加标签
                // The entered text goes to the page selected at the time of the tap, as tracked by
                // fragmentPosition.
                InputDialog.newInstance("添加标签", "请输入标签内容", new InputDialog.MyBuMenDiaListener() {
                    @Override
                    public void onClick(String remark) {
                        ((TagPhotoFragment) fragmentlist.get(fragmentPosition)).addTag(remark);
                    }
                }).show(getSupportFragmentManager(), "添加标签");
                break;
        }
    }
}
