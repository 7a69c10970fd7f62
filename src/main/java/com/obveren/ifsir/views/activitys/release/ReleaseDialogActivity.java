/*
 * Shows a release menu in a dialog window, and on the first launch in each mode shows a one-time
 * guide image before it. The int extra "type" picks the mode: 0, which is also what start(Context)
 * gives since it sends no extra, or any other value. A Remember boolean per mode records that the
 * guide was shown, so later launches open straight on the menu. Each option in onViewClicked does
 * one of three things: it swaps the guide for the menu, it opens a release screen and finishes, or
 * it just finishes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.me.chuchuang.ReleaseChuChuangActivity;
import com.obveren.ifsir.views.activitys.shouzhang.ReleaseShouzhangActivity;

public class ReleaseDialogActivity extends Activity {
    @BindView(R.id.btn_release_chuchuang)
    LinearLayout btnReleaseChuchuang;
    @BindView(R.id.btn_I_no)
    View btn_I_no;
    @BindView(R.id.btn_release_chuchuang_new)
    LinearLayout btnReleaseChuchuangNew;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.view_right_new)
    View viewRightNew;
    /**
     * layoutNew is the one shown on a first launch, and layoutOld on later launches and after
     * btn_I_no; onCreate and the btn_I_no click always leave exactly one of the two visible.
     */
    @BindView(R.id.layout_old)
    LinearLayout layoutOld;
    @BindView(R.id.layout_new)
    RelativeLayout layoutNew;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    private ImmersionBar mImmersionBar;
    private String token;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is chosen so the branches below know the mode; with no extra the
        // default 0 applies.
        type = getIntent().getIntExtra("type",0);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //无title
        setContentView(R.layout.activity_dialog_release);
        token = Remember.getString("token_value", "");
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view and throws on any missing required id.
        ButterKnife.bind(this);
        //初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false)  //状态栏字体是深色，不写默认为亮色
                .init();
        getWindow().setEnterTransition(new Fade().setDuration(100));
        getWindow().setExitTransition(new Fade().setDuration(100));
        if(type == 0){
            // First launch in mode 0: the flag is still false, so the guide is shown and the flag
            // is written at once. The guide therefore won't reappear even if the user leaves
            // without tapping btn_I_no.
            if (! Remember.getBoolean("isload_mb_home_rold", false)) {
                btn_I_no.setVisibility(View.VISIBLE);
                iv_content.setImageResource(R.mipmap.mengbantwo);
                Remember.putBoolean("isload_mb_home_rold", true);
                layoutOld.setVisibility(View.GONE);
                layoutNew.setVisibility(View.VISIBLE);
            } else {
                viewRight.setVisibility(View.GONE);
                btnReleaseChuchuang.setVisibility(View.GONE);
                layoutOld.setVisibility(View.VISIBLE);
                layoutNew.setVisibility(View.GONE);
                btn_I_no.setVisibility(View.GONE);
            }
        }else {
            // Same first-launch check for any non-zero mode, under its own key, so each mode shows
            // its guide once, independently of the other; this path also reveals the new-style
            // chuchuang entry.
            if (! Remember.getBoolean("isload_mb_home_rnew", false)) {
                btn_I_no.setVisibility(View.VISIBLE);
                btnReleaseChuchuangNew.setVisibility(View.VISIBLE);
                viewRightNew.setVisibility(View.VISIBLE);
                iv_content.setImageResource(R.mipmap.mengbanthree);
                Remember.putBoolean("isload_mb_home_rnew", true);
                layoutOld.setVisibility(View.GONE);
                layoutNew.setVisibility(View.VISIBLE);
            } else {
                viewRight.setVisibility(View.VISIBLE);
                btnReleaseChuchuang.setVisibility(View.VISIBLE);
                layoutOld.setVisibility(View.VISIBLE);
                layoutNew.setVisibility(View.GONE);
                btn_I_no.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Returns false for every key without calling super, so Activity's own onKeyDown handling is
     * skipped for this window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @OnClick({R.id.btn_I_no, R.id.btn_release_activity, R.id.btn_release_shouzhang, R.id.btn_release_suiji, R.id.back, R.id
            .btn_release_chuchuang, R.id.btn_release_activity_new, R.id.btn_release_shouzhang_new,
            R.id.btn_release_suiji_new, R.id.back_new, R.id.btn_release_chuchuang_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismisses the guide and reveals the menu in the same window; nothing is started.
            case R.id.btn_I_no:
                layoutOld.setVisibility(View.VISIBLE);
                layoutNew.setVisibility(View.GONE);
                break;
            // Each release option opens its screen and then finishes this one, so the menu is not
            // left in the back stack; the plain id and the _new id of an option lead to the same
            // screen.
            case R.id.btn_release_chuchuang:
                ReleaseChuChuangActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_chuchuang_new:
                ReleaseChuChuangActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            // back_new and back only close the dialog, with no screen opened.
            case R.id.back_new:
                finish();
                break;
            case R.id.btn_release_shouzhang_new:
                ReleaseShouzhangActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_activity_new:
                ReleaseExerciseActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_suiji_new:
                ReleaseSuiJiActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_shouzhang:
                ReleaseShouzhangActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_activity:
                ReleaseExerciseActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.btn_release_suiji:
                ReleaseSuiJiActivity.start(ReleaseDialogActivity.this);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * Sends no type extra, so onCreate reads the default 0 and uses mode 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReleaseDialogActivity.class));
    }
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, ReleaseDialogActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
