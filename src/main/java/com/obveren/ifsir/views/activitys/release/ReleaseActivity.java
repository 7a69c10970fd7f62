/*
 * Presents a menu of release categories and routes each button tap to the next screen. onCreate
 * hides the title bar, inflates the layout and binds the click handler. It also sets light
 * status-bar text through ImmersionBar and sets short fade transitions. onViewClicked sends four
 * category buttons straight to ReleaseExerciseForActivity, each with a fixed integer. The
 * remaining category first fetches the user's info and branches on its authentication status, and
 * the back view finishes the activity.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.me.renzheng.KillErrorActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillRenZhengActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.Toaster;

public class ReleaseActivity extends Activity {

    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_release);
        // Binding must follow setContentView so that the layout's ids can be found; a missing id
        // makes binding fail here.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);

        // statusBarDarkFont(false) keeps status-bar icons light, and nothing takes effect until
        // init() is called.
        mImmersionBar.statusBarDarkFont(false)
                .init();
        // A 100 ms fade is used for the window's enter and exit transitions.
        getWindow().setEnterTransition(new Fade().setDuration(100));
        getWindow().setExitTransition(new Fade().setDuration(100));
    }

    /**
     * Each id listed here needs a matching case below, or its tap does nothing; every id must also
     * exist in activity_release.
     */
    @OnClick({R.id.btn_release_xiaoyuanshenghuo, R.id.btn_release_zuzhihuodong, R.id.btn_release_shixijianzhi, R.id.btn_release_ershouxianzhi, R.id.back,R.id.btn_release_jinengfuwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_release_xiaoyuanshenghuo:
                // The integer picks the category in ReleaseExerciseForActivity: 2, 1, 3 and 5
                // here, while 4 is reachable only after the authentication check below.
                ReleaseExerciseForActivity.start(ReleaseActivity.this, 2);
                break;
            case R.id.btn_release_zuzhihuodong:
                ReleaseExerciseForActivity.start(ReleaseActivity.this, 1);
                break;
            case R.id.btn_release_shixijianzhi:
                ReleaseExerciseForActivity.start(ReleaseActivity.this, 3);
                break;
            case R.id.btn_release_ershouxianzhi:
                ReleaseExerciseForActivity.start(ReleaseActivity.this, 5);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_release_jinengfuwu:
                // The result arrives later through the listener, so nothing is opened until user
                // info returns.
                UserUtils.getUserInfo(ReleaseActivity.this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Status is compared as a string: "2" opens category 4, "1" shows a toast,
                        // and "0" offers a dialog leading to KillRenZhengActivity. Any other
                        // value, including null (the literal's equals accepts null), opens
                        // KillErrorActivity.
                        String is_autgentication = userBean.getIs_autgentication();
                        if("2".equals(is_autgentication)){
                            ReleaseExerciseForActivity.start(ReleaseActivity.this, 4);
                        }else if("1".equals(is_autgentication)){
                            Toaster.showToast(ReleaseActivity.this,"技能认证正在审核中");
                        }else if("0".equals(is_autgentication)){
                            DiaLogUtils.showDialog(ReleaseActivity.this, "提示", "还未技能认证，是否去认证？", "去认证",
                                    new DiaLogUtils.OnOKClickLisenter() {
                                        @Override
                                        public void OnClick() {
                                            KillRenZhengActivity.start(ReleaseActivity.this);
                                        }

                                        @Override
                                        public void dismiss() {

                                        }
                                    });
                        }else {
                            KillErrorActivity.start(ReleaseActivity.this);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });

                break;
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so c should be an Activity context.
     */
    public static void start(Context c) {
        c.startActivity(new Intent(c, ReleaseActivity.class));
    }

    /**
     * super.onKeyDown is not called, so Activity's default key handling, including back-key
     * tracking, is bypassed; the back view is the exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All key presses are swallowed without further handling
        return false;
    }
}
