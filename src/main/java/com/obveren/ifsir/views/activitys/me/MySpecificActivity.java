/*
 * Shows the user's gold-coin records as a paged list. MePagedListActivity asks load for a page
 * number, and load fetches that page from goldrecord with the session token. The items go back
 * through show, and bind fills one row per record.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.GoldrecordParams;
import com.obveren.ifsir.domain.result.GoldrecordResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

/**
 * 钱包明细（user/goldrecord）：每笔金币收支的名目、时间和数额。
 */
public class MySpecificActivity extends MePagedListActivity<GoldrecordResult.DataBean.ListBean> {

    @Override
    String title() {
        return "明细";
    }

    @Override
    int itemLayout() {
        return R.layout.item_my_grade;
    }

    @Override
    void bind(BaseAdapter.Holder holder, GoldrecordResult.DataBean.ListBean bean) {
        ((TextView) holder.findView(R.id.tv_title)).setText(bean.getTitle() == null ? "" : bean.getTitle());
        ((TextView) holder.findView(R.id.tv_time)).setText(bean.getCreate_time() == null ? "" : bean.getCreate_time());
        ((TextView) holder.findView(R.id.tv_price)).setText(bean.getNum() == null ? "" : bean.getNum());
    }

    @Override
    void load(final int pn) {
        GoldrecordParams params = new GoldrecordParams();
        params.set_t(getToken());
        // The page number is sent to the API as a decimal string.
        params.setPn(pn + "");
        // The request is asynchronous, and both callbacks capture pn, so each result is reported
        // against the page that was asked for even if requests overlap.
        RetrofitManger.initRetrofit().create(ApiReposition.class).goldrecord(params).enqueue(new BaseCallBack<GoldrecordResult>() {
            @Override
            public void onSuccess(GoldrecordResult result) {
                show(pn, result.getData().getList());
            }

            @Override
            public void onThrowable(String error) {
                // Failures go back through showError with the same page number.
                showError(pn, error);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MySpecificActivity.class);
        // NEW_TASK allows a non-Activity context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
