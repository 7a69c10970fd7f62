/*
 * Places a MeFragmentNew for the intent's id into the host container and starts the info request
 * right away. When the request succeeds, the result goes to that same fragment instance; a failure
 * only shows a toast.
 */
package com.obveren.ifsir.views.activitys.user;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

/**
 * 某个用户的主页，UserCenterActivity.start 带着 "id"、"name" 打开：装着 MeFragmentNew(id)（它把本页当宿主），
 * 取该用户的 user/info 交给它显示。
 */
public class UserCenterActivityNew extends CustomBaseActivity {

    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_me_host;
    }

    @Override
    public void initVariables() {
        // Null if the extra is missing. The value is passed unchanged to both the fragment and the
        // request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        final MeFragmentNew fragment = MeFragmentNew.newInstance(id);
        // The final local fragment is what the callback writes to, so the data reaches the
        // instance placed here.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_me_host, fragment).commit();
        GetMyInfoParams params = new GetMyInfoParams();
        // Sends the viewer's token together with the viewed user's id.
        params.set_t(getToken());
        params.setUser_id(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                .enqueue(new BaseCallBack<GetMyInfoResult>() {
                    @Override
                    public void onSuccess(GetMyInfoResult result) {
                        fragment.setData(result);
                    }

                    @Override
                    public void onThrowable(String message) {
                        showToast(message);
                    }
                });
    }
}
