/*
 * Credit-score history page built on MePagedListActivity. It gives the title and the row layout it
 * shares with the grade record page. bind fills each row's title, time and number, using empty
 * text when a value is null. load sends the token, the page number and the "id" extra to
 * creditrecord, then hands the page to show, or the error text to showError, tagged with the same
 * pn.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.CreditrecordParqams;
import com.obveren.ifsir.domain.result.CreditrecordResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

/**
 * 信用分记录（user/creditrecord）：每次加减分的原因、时间和分数，行与等级积分记录相同。
 */
public class CreditFenActivity extends MePagedListActivity<CreditrecordResult.DataBean.ListBean> {

    @Override
    String title() {
        return "信用分";
    }

    @Override
    int itemLayout() {
        return R.layout.item_my_grade;
    }

    @Override
    void bind(BaseAdapter.Holder holder, CreditrecordResult.DataBean.ListBean bean) {
        ((TextView) holder.findView(R.id.tv_title)).setText(bean.getTitle() == null ? "" : bean.getTitle());
        ((TextView) holder.findView(R.id.tv_time)).setText(bean.getCreate_time() == null ? "" : bean.getCreate_time());
        ((TextView) holder.findView(R.id.tv_price)).setText(bean.getNum() == null ? "" : bean.getNum());
    }

    @Override
    void load(final int pn) {
        CreditrecordParqams params = new CreditrecordParqams();
        params.set_t(getToken());
        // The page number is sent as text, so page 2 goes out as "2".
        params.setPn(pn + "");
        // With no "id" extra this is null, and the request asks about the caller's own record.
        params.setUser_id(getIntent().getStringExtra("id"));
        RetrofitManger.initRetrofit().create(ApiReposition.class).creditrecord(params).enqueue(new BaseCallBack<CreditrecordResult>() {
            @Override
            public void onSuccess(CreditrecordResult result) {
                // pn is final and captured, so a late reply is still filed under the page that was
                // requested, even if the base class's counter has moved on.
                show(pn, result.getData().getList());
            }

            @Override
            public void onThrowable(String error) {
                showError(pn, error);
            }
        });
    }

    /**
     * id 为空时是自己的记录
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CreditFenActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets a context that is not an activity start this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
