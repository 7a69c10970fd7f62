/*
 * Login entry screen that offers phone login, WeChat login and two agreement pages. WeChat login
 * runs in steps: a check that the app is installed, a Umeng authorization that stores the name,
 * openid, icon and unionid in fields, a Handler message that calls login(), and then a server
 * request. If the reply has no token, the WeChat info is cached and the user is sent to
 * LoginBindPhoneActivity with the avatar and nickname. If it has a token, the token is saved, the
 * IM login runs, and setuserInfo completes the sign-in. setuserInfo is static and works with any
 * CustomBaseActivity.
 */
package com.obveren.ifsir.views.activitys.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.api.BasicCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.bean.WchatBean;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.NewMsgEvent;
import com.obveren.ifsir.domain.params.WchatLoginParams;
import com.obveren.ifsir.domain.result.WchatLoginResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadFileSuccess;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LoginActivity extends CustomBaseActivity {

    /**
     * These four fields are filled by the authorization callback and read later by login().
     */
    private String screen_name;
    private String openid;
    private String iconurl;
    private String unionid;
    /**
     * Created with the field initializer, so it uses the looper of the thread that builds the
     * activity. A message with what 1 starts login().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                login();
            }
        }
    };



    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initVariables() {
        // Sets a transparent status bar with light status text and dark navigation icons, without
        // going full screen.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(true).fullScreen(false).init();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_back, R.id.btn_xieyi, R.id.btn_xieyi_yinsi, R.id.btn_phone_login, R.id.btn_wchat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_xieyi:
                // btn_xieyi opens LoginAgreementActivity with type 0, and btn_xieyi_yinsi opens it
                // with type 1.
                Intent intent = new Intent(this, LoginAgreementActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.btn_xieyi_yinsi:
                Intent xieyi_yinsi = new Intent(this, LoginAgreementActivity.class);
                xieyi_yinsi.putExtra("type", 1);
                startActivity(xieyi_yinsi);
                break;
            case R.id.btn_phone_login:
                // This screen is replaced by LoginBindPhoneActivity, so Back from there does not
                // return here.
                finish();
                startActivity(new Intent(this, LoginBindPhoneActivity.class));
                break;
            case R.id.btn_wchat_login:
                // Checking for the app first stops the authorization from starting on devices that
                // don't have it.
                if (!isWeixinAvilible()) {
                    showToast("该设备未安装微信");
                    return;
                }
                bindWeiChat();

                break;
            default:
                break;
        }
    }
    //授权登陆
    private void bindWeiChat() {
        // Asks Umeng for WeChat authorization plus the user's profile, which arrives as a string
        // map in onComplete.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The key list is built only for the log line below.
                String keys = "";
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    keys += key + "\n";
                }
                Log.e("======================", "授权成功" + keys);
                screen_name = map.get("screen_name");
                openid = map.get("openid");
                iconurl = map.get("iconurl");
                unionid = map.get("unionid");
                // login() is started through the Handler so that it runs on that Handler's looper,
                // whatever thread this callback ran on.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("----", "登陆失败，i:" + i + ",,,error:" + throwable.getMessage());
                showToast("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancelled authorization only logs; nothing is shown to the user.
                Log.e("----", "登陆取消");

            }
        });
    }

    /**
     * Walks every installed package and returns true on the first one named com.tencent.mm. It
     * returns false if the list is null or has no match.
     */
    public boolean isWeixinAvilible() {
        PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    private void login() {
        DialogManager.showLoading(this);
        // The WeChat identity and profile from the authorization go into the request.
        final WchatLoginParams params = new WchatLoginParams();
        params.setOpenid(openid);
        params.setUnionid(unionid);
        params.setNikename(screen_name);
        params.setAvatar(iconurl);

        LatLonBean latlonBean = CaCheUtils.getCaChe(this).getLatlonBean();
        // City, place and coordinates are sent only when the cached location reports a fix;
        // otherwise those fields are left unset.
        if (latlonBean.isIslocation()) {
            params.setCity(latlonBean.getCityCode());
            params.setPlace(latlonBean.getPlace());
            params.setLongitude(latlonBean.getLon());
            params.setLatitude(latlonBean.getLat());
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).wlogin(params).enqueue(new BaseCallBack<WchatLoginResult>() {
            @Override
            public void onSuccess(WchatLoginResult result) {
                final WchatLoginResult.DataBean data = result.getData();
                final UserBean user = data.getUser();
                // An empty or missing token means the WeChat account is not yet linked to a phone
                // number, so the user is sent to bind one.
                if (TextUtils.isEmpty(data.get_t())) {
                    // The WeChat name, icon and openid are cached for the phone-binding flow.
                    saveWchatInfo(screen_name, iconurl, openid);
                    //去绑定
                    finish();

                    Intent intent = new Intent(LoginActivity.this, LoginBindPhoneActivity.class);
                    intent.putExtra("avatar", iconurl);
                    intent.putExtra("nickName", screen_name);
                    startActivity(intent);

                } else {
                    // The token is saved before the IM login. Only result code 0 continues; any
                    // other code stops here with a message.
                    setToken(data.get_t());
                    JpushManager.login(user.getId(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                setuserInfo(LoginActivity.this, user);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    /**
     * Reads the cached CaCheBean, updates its WeChat entry, and writes the whole bean back.
     */
    private void saveWchatInfo(String screen_name, String iconurl, String openid) {
        CaCheBean caChe = CaCheUtils.getCaChe(LoginActivity.this);
        WchatBean wchatBean = caChe.getWchatBean();
        wchatBean.setAvatar(iconurl);
        wchatBean.setName(screen_name);
        wchatBean.setOpenId(openid);
        caChe.setWchatBean(wchatBean);
        CaCheUtils.setCaChe(this, caChe);
    }

    /**
     * Downloads the user's avatar to a file and finishes the sign-in only if that download
     * succeeds. On success it pushes the avatar and name to IM, binds the user id, marks the
     * activity logged in, posts the login events, caches the UserBean, and closes the login
     * screens and the caller. On failure it only shows a message, and the token set earlier stays
     * saved.
     */
    static void setuserInfo(final CustomBaseActivity activity, final UserBean user) {
        GlideManager.downLoadPath(activity, user.getAvatar(), new OnBitmapLoadFileSuccess() {
            @Override
            public void onSuccess(final File file) {
                // The IM avatar and name updates run on a new thread, and the rest of the sign-in
                // continues without waiting for them.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JpushManager.upDataInfoAvatar(file);
                        JpushManager.upDataInfoName(user.getNikename());
                    }
                }).start();
                JpushManager.bindA(activity, user.getId());
                activity.setLogined();
                EventBus.getDefault().post(new LoginIfSirEvent());
                EventBus.getDefault().post(new NewMsgEvent(null, 0));
                // The UserBean is stored in the same cache object that holds the location and
                // WeChat data, which is then written back whole.
                CaCheBean caChe = CaCheUtils.getCaChe(activity);
                caChe.setUserBean(user);
                CaCheUtils.setCaChe(activity, caChe);
                activity.showToast("登录成功");
                // Closes LoginActivity and LoginBindPhoneActivity by class, then the activity that
                // was passed in.
                activity.finishActivity(LoginActivity.class);
                activity.finishActivity(LoginBindPhoneActivity.class);
                activity.finish();
            }

            @Override
            public void onError() {
                activity.showToast("登录失败");
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
    }

    /**
     * Activity overload: does nothing for a null or finishing activity, and otherwise opens the
     * login screen with the same pop animation.
     */
    public static void startActivity(Activity context) {
        if (context != null) {
            if (context.isFinishing()) {
                return;
            }
            context.startActivity(new Intent(context, LoginActivity.class));
            context.overridePendingTransition(R.anim.live_pop_show,R.anim.live_pop_hide);
        }
    }

    /**
     * Context overload: FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen; no
     * animation is applied here.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
