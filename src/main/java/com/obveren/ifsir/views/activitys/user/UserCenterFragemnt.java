/*
 * Hosts the current user's profile. onViewCreated places a MeFragmentNew with an empty id,
 * subscribes to EventBus, and starts the first load. Each UserEvent or LoginIfSirEvent repeats the
 * same load on the main thread. The subscription lasts until onDestroy, and every load writes its
 * result into whichever child fragment meFragment points to when the reply arrives.
 */
package com.obveren.ifsir.views.activitys.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * “我的”页签（MainActivity 第 4 个）：装着自己的 MeFragmentNew（id 为空，它把 MainActivity 当宿主），
 * 取 user/info 交给它显示；资料改动（UserEvent）或登录状态变化（LoginIfSirEvent）后再取一次。
 */
public class UserCenterFragemnt extends CustomBaseFragment {

    private MeFragmentNew meFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_me_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new child is created each time the view is created, and it replaces the previous one
        // in the container. meFragment always points to the latest one.
        meFragment = MeFragmentNew.newInstance("");
        getChildFragmentManager().beginTransaction().replace(R.id.fl_me_host, meFragment).commit();
        // The check keeps the fragment subscribed only once, even when its view is created more
        // than once during its lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadUserInfo();
    }

    /**
     * Both handlers ignore the event's contents and simply reload.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserEvent event) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LoginIfSirEvent event) {
        loadUserInfo();
    }

    private void loadUserInfo() {
        GetMyInfoParams params = new GetMyInfoParams();
        // Unlike UserCenterActivityNew, no user_id is set, so only the token is sent.
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                .enqueue(new BaseCallBack<GetMyInfoResult>() {
                    @Override
                    public void onSuccess(GetMyInfoResult result) {
                        // meFragment is read when the response arrives, not when the request is
                        // sent.
                        meFragment.setData(result);
                    }

                    // 退出登录后也会来取，失败时保持原样
                    @Override
                    public void onThrowable(String message) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded the same way as the registration, so this does not fail when the fragment was
        // never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static UserCenterFragemnt newInstance() {
        return new UserCenterFragemnt();
    }
}
