/*
 * Help-center list built on MePagedListActivity. load requests page pn of helplist and passes the
 * result to show or showError. bind puts each entry's title in a single text row. Tapping the row
 * opens WebActivity in its id mode, where the body is fetched by the entry's id.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.HelplistParams;
import com.obveren.ifsir.domain.result.HelplistResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.WebActivity;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.http.RetrofitManger;

/**
 * 帮助中心（system/helplist）：帮助标题列表，点开由 WebActivity 按 id 取正文（system/helpinfo）。
 */
public class HelpCenetrActivity extends MePagedListActivity<HelplistResult.DataBean.ListBean> {

    @Override
    String title() {
        return "帮助中心";
    }

    @Override
    int itemLayout() {
        // Reuses a one-line item layout whose only text view is tv.
        return R.layout.item_updataschool;
    }

    @Override
    void bind(BaseAdapter.Holder holder, final HelplistResult.DataBean.ListBean bean) {
        TextView tv = holder.findView(R.id.tv);
        tv.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // Only the text view is clickable, so taps on the rest of the row do nothing.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's id and title are passed, and WebActivity loads the body itself; this
                // list never holds the help text.
                WebActivity.start(HelpCenetrActivity.this, WebActivity.TYPE_ID, bean.getId(), bean.getTitle());
            }
        });
    }

    @Override
    void load(final int pn) {
        HelplistParams params = new HelplistParams();
        // Only the page number is sent, with no token, so the list does not depend on who is
        // signed in.
        params.setPn(pn + "");
        RetrofitManger.initRetrofit().create(ApiReposition.class).helplist(params).enqueue(new BaseCallBack<HelplistResult>() {
            @Override
            public void onSuccess(HelplistResult result) {
                show(pn, result.getData().getList());
            }

            @Override
            public void onThrowable(String error) {
                showError(pn, error);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenetrActivity.class);
        // NEW_TASK lets a context that is not an activity start this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
