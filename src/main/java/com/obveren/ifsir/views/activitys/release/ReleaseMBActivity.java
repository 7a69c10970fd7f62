/*
 * Presents a small dialog-styled screen with two buttons: one closes it, the other starts the
 * release flow. Releasing first checks the stored login flag and sends a logged-out user to login.
 * Otherwise it fetches the user's info with the stored token. From the returned status fields it
 * then either opens ReleaseDialogActivity in one of two modes or routes the user to real-name
 * authentication. Clicks reach onViewClicked through the ButterKnife binding set up in onCreate.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;

public class ReleaseMBActivity extends Activity {


    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_release_mbone);
        ButterKnife.bind(this);
        // statusBarDarkFont(false) gives the status bar light icons over this screen's layout.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false).init();
        // Short fades replace the default window animations when this screen enters and leaves.
        getWindow().setEnterTransition(new Fade().setDuration(100));
        getWindow().setExitTransition(new Fade().setDuration(100));
    }


    /**
     * Returns false without calling the superclass, so Activity's own key handling, Back included,
     * is skipped and the screen is closed through btn_I_no instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReleaseMBActivity.class));
    }

    @OnClick({R.id.btn_I_no, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_I_no:
                finish();
                break;
            case R.id.btn_release:
                // Logged-out users go to login and no request is sent; login_status defaults to
                // false when it has never been stored.
                if (!Remember.getBoolean("login_status", false)){
                    LoginActivity.startActivity(this);
                }else {
                    DialogManager.showLoading(this);
                    GetMyInfoParams params = new GetMyInfoParams();
                    // The token is read from the same Remember store, and an absent value is sent
                    // as an empty string.
                    params.set_t(Remember.getString("token_value",""));
                    RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                            .enqueue(new BaseCallBack<GetMyInfoResult>() {
                                @Override
                                public void onSuccess(GetMyInfoResult data) {
                                    UserBean bean=data.getData().getUser();
                                    // A null status counts as "0". Only "1" continues toward the
                                    // release dialog; any other value asks for real-name
                                    // verification.
                                    String isrz=bean.getStatus()==null?"0":bean.getStatus();
                                    if (isrz.equals("1")){
                                        String zhuxiao=data.getData().getUser().getIs_autgentication();
                                        // An empty or null value is read as "0". A value of "2"
                                        // opens ReleaseDialogActivity with argument 1, and every
                                        // other value, such as "0", uses the no-argument start.
                                        zhuxiao=TextUtils.isEmpty(zhuxiao)?"0":zhuxiao;
                                        if (zhuxiao.equals("2")){
                                            ReleaseDialogActivity.start(ReleaseMBActivity.this,1);
                                        }else {
                                            ReleaseDialogActivity.start(ReleaseMBActivity.this);
                                        }
                                    }else {
                                        Toaster.showToast(ReleaseMBActivity.this,"请实名认证");
                                        RealNameAuthenticationActivity.start(ReleaseMBActivity.this);
                                    }
                                }

                                @Override
                                public void onThrowable(String msg) {
                                    Toaster.showToast(ReleaseMBActivity.this,msg);
                                }
                            });
                }
                break;
        }
    }
}
