/*
 * A complaint screen: the user picks one of six fixed categories in a three-column grid, writes a
 * description and submits it. initViews builds the category grid and a character counter for the
 * text box. onViewClicked refuses an empty description; otherwise submit sends a TouSuParams
 * request built from the chosen category, the type and id extras set by start, and the user token.
 * On success the screen closes; on failure the error text is shown as a toast.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SelectMemberBean;
import com.obveren.ifsir.domain.params.TouSuParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class JuBaoActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Starts at 0, so the first category is selected until the user taps another.
     */
    private int selectPosition;//选中的投诉类型下标
    private BaseAdapter<SelectMemberBean> adapter;

    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jubao;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        toolbarTitle.setText("投诉");
        List<SelectMemberBean> beans = new ArrayList<>();
        beans.add(new SelectMemberBean("垃圾营销"));
        beans.add(new SelectMemberBean("涉黄信息"));
        beans.add(new SelectMemberBean("人身攻击"));
        beans.add(new SelectMemberBean("有害信息"));
        beans.add(new SelectMemberBean("内容抄袭"));
        beans.add(new SelectMemberBean("违法信息"));
        adapter = new BaseAdapter<SelectMemberBean>(this, R.layout.item_tousu, beans, new BaseAdapter.MainAdapterBindHolder<SelectMemberBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<SelectMemberBean> list, final int position) {
                TextView tv_content = (TextView) holder.findView(R.id.tv_content);
                tv_content.setText(list.get(position).getContent());
                // Only the item at selectPosition is highlighted. A tap updates selectPosition and
                // redraws the whole grid, which clears the previous highlight.
                if (selectPosition == position) {
                    tv_content.setBackgroundDrawable(getResources().getDrawable(R.drawable.lable_textview_bg_true));
                    tv_content.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_content.setBackgroundDrawable(getResources().getDrawable(R.drawable.label_false));
                    tv_content.setTextColor(getResources().getColor(R.color.b343434_color));
                }
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = position;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);

        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500; for example, 42 characters display as
                // "42/500".
                tvNum.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void submit() {
        DialogManager.showLoading(this);
        TouSuParams params = new TouSuParams();
        params.set_t(getToken());
        // The category sent is one-based: index 0 is sent as "1" and the last of the six as "6".
        params.setClassify("" + (selectPosition + 1));
        // Both values come from the extras written by start; a missing type becomes 0.
        params.setType(getIntent().getIntExtra("type", 0));
        params.setR_id(getIntent().getStringExtra("id"));
        params.setContent(edInput.getText().toString());
        RetrofitManger.initRetrofit().create(ApiReposition.class).tousu(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                showToast("已提交");
                finish();
            }

            @Override
            public void onThrowable(String string) {
                showToast(string);
            }
        });


    }


    @OnClick({R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    // The input's hint doubles as the message shown when nothing has been typed.
                    showToast(edInput.getHint().toString());
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Entry point for this screen; type and id are stored as extras and read back in submit.
     */
    public static void start(Context context, int type, String id) {
        Intent intent = new Intent(context, JuBaoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
