/*
 * Visitor list built on MePagedListActivity. load sends the token and page number to lookMe, then
 * passes getFollow_my_users from the reply to show or showError for that pn. bind reuses the fan
 * row. It hides the follow icon, loads the avatar, and shows the nickname and fan count. Tapping
 * the avatar opens that visitor's UserCenterActivity.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.result.MyFollowResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * 谁看过我（user/browserecord）：来访用户，点头像进入其主页。行与“我的粉丝”相同，不带关注按钮。
 */
public class LookMeActivity extends MePagedListActivity<MyFollowResult.DataBean.FollowMyUsersBean> {

    @Override
    String title() {
        return "谁看过我";
    }

    @Override
    int itemLayout() {
        return R.layout.item_my_fans;
    }

    @Override
    void bind(BaseAdapter.Holder holder, final MyFollowResult.DataBean.FollowMyUsersBean bean) {
        StrokeCircularImageView ivAvatar = holder.findView(R.id.iv_avatar);
        TextView tvUsername = holder.findView(R.id.tv_username);
        TextView tvFansNum = holder.findView(R.id.tv_fans_num);
        // The fan row layout has a follow icon; visitors get no follow action here, so it is
        // hidden on every bind.
        holder.findView(R.id.ic_guanzhu_status).setVisibility(View.GONE);
        GlideManager.loadAvatar(this, bean.getAvatar(), ivAvatar);
        tvUsername.setText(bean.getNikename() == null ? "" : bean.getNikename());
        // A null count shows as "0粉丝"; a count of "12" shows as "12粉丝".
        tvFansNum.setText((bean.getFans_num() == null ? "0" : bean.getFans_num()) + "粉丝");
        // Only the avatar opens the visitor's page; the nickname and count do not respond to taps.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterActivity.start(LookMeActivity.this, bean.getId(), bean.getNikename());
            }
        });
    }

    @Override
    void load(final int pn) {
        // MyDynamicsParams is reused because this request needs the same two values, the token and
        // the page number.
        MyDynamicsParams params = new MyDynamicsParams();
        params.set_t(getToken());
        params.setPn(pn + "");
        RetrofitManger.initRetrofit().create(ApiReposition.class).lookMe(params).enqueue(new BaseCallBack<MyFollowResult>() {
            @Override
            public void onSuccess(MyFollowResult result) {
                // The visitors come back in the same field the fan list uses, which is why the row
                // type is FollowMyUsersBean.
                show(pn, result.getData().getFollow_my_users());
            }

            @Override
            public void onThrowable(String error) {
                showError(pn, error);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LookMeActivity.class);
        // NEW_TASK lets a context that is not an activity start this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
