/*
 * Shows the detail screen for one topic. start packs the topic id, title and two counters into
 * Intent extras, initVariables reads them back into fields, and initViews binds the views, fills
 * the header and embeds an IndexListFragment for that topic id. The right toolbar icon opens a
 * share popup for the topic. The participate button passes the id and title to
 * ReleaseShouzhangActivity and closes this screen. initViews reads the fields that initVariables
 * sets, so initVariables has to run first.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class TopicDetailsActivity extends CustomBaseActivity{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu_right)
    ImageView toolbarMenuRight;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout)
    RelativeLayout layout;

    /**
     * Each value is read from an Intent extra as a string; a key that is absent from the Intent
     * leaves its field null.
     */
    private String topic_title;
    private String topic_id;
    private String canyu_count;
    private String browse_number;

    private IndexListFragment indexListFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        topic_title = intent.getStringExtra("topic_title");
        topic_id = intent.getStringExtra("topic_id");
        canyu_count = intent.getStringExtra("canyu_count");
        browse_number = intent.getStringExtra("browse_number");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("话题");
        // The container is checked for an existing fragment first. When the activity is recreated,
        // the fragment manager restores its fragments, and this check keeps a second list from
        // being added on top.
        indexListFragment = (IndexListFragment) getSupportFragmentManager().findFragmentById(R.id.layout);
        if (indexListFragment == null) {
            indexListFragment = IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG, topic_id, "");
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.layout,indexListFragment);
            transaction.commit();
        }
        tvTopicTitle.setText(topic_title);
        // The two counters are joined as plain text, so a missing extra appears as the word null
        // in this line.
        tvContent.setText(canyu_count + "人参与   " + browse_number + "人浏览");
        toolbarMenuRight.setVisibility(View.VISIBLE);
        toolbarMenuRight.setImageResource(R.mipmap.fenxiang_huodong);

    }



    @OnClick({R.id.back, R.id.toolbar_menu_right, R.id.btn_canyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_menu_right:
                // The share payload uses the topic title as both its title and its content, and
                // puts topic_id into the share link.
                SharBean bean = new SharBean();
                bean.setType("手帐");
                bean.setTitle(topic_title);
                bean.setContent(topic_title);
                bean.setId(topic_id);
                bean.setUrl("http://share.example/h5/index.html#/pages/topic/index?id=" + topic_id);
                SharPopWindow sharPopWindow = new SharPopWindow(this, false, bean, null);
                // The popup is anchored to the ll_layout view at the bottom centre, with no
                // offset.
                sharPopWindow.showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_canyu:
                ReleaseShouzhangActivity.start(this,topic_id,topic_title);
                // This screen closes after the release screen starts, so going back from there
                // does not return here.
                finish();
                break;
        }
    }

    /**
     * The extra keys written here must match the ones read in initVariables, or those fields come
     * back null.
     */
    public static void start(Context context, String topic_id, String topic_title, String canyu_count, String browse_number) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topic_id", topic_id);
        intent.putExtra("topic_title", topic_title);
        intent.putExtra("canyu_count", canyu_count);
        intent.putExtra("browse_number", browse_number);
        context.startActivity(intent);
    }


}
