/*
 * Shows the signed-in user's profile and lets the user edit its fields. Setup binds the views,
 * registers this screen on EventBus and fetches the profile with the stored token, and each later
 * UserEvent repeats that fetch. A click either opens a separate editing screen or sends an edit
 * request at once (birthday, sex, avatar). On success, such a request patches that one field in
 * the CaCheUtils cache by read-modify-write. A real-name status of "1" locks the birthday and sex
 * edits, logout clears stored keys and cache, and WeChat binding passes the platform profile to
 * wlogin.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tumblr.remember.Remember;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.params.WchatLoginParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.domain.result.WchatLoginResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadFileSuccess;
import com.obveren.ifsir.manager.syatemphoto.PhotoActivity;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EditUserUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.Map;

/**
 * 个人资料
 */
public class UserInfoActivity extends PhotoActivity {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    /**
     * iv_shengri and btn_shengri are shown and made clickable only while the user is not verified;
     * setUserData decides this.
     */
    @BindView(R.id.iv_shengri)
    ImageView iv_shengri;
    @BindView(R.id.btn_shengri)
    LinearLayout btn_shengri;
    @BindView(R.id.tv_shimingrenzheng)
    TextView tvShimingrenzheng;
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.tv_bind_wchat)
    TextView tvBindWchat;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_nan)
    ImageView ivNan;
    /**
     * The visibility of btn_nan and btn_nv is set by setSex from the sex value and the
     * verification status.
     */
    @BindView(R.id.btn_nan)
    LinearLayout btn_nan;
    @BindView(R.id.iv_nv)
    ImageView ivNv;
    @BindView(R.id.btn_nv)
    LinearLayout btn_nv;

    /**
     * Reassigned on each birthday click; the confirm listener reads the chosen date through this
     * field, so it refers to the popup that was most recently built.
     */
    private MyPopUpWindowChooseDate pop;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must run before anything touches the fields above, since setUserData writes to
        // them as soon as its request returns.
        ButterKnife.bind(this);
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated initViews call harmless; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbarTitle.setText("个人资料");
        setUserData();
    }
    /**
     * Runs for each posted UserEvent while registered, including the one getImgByte posts after an
     * avatar change; it refetches the whole profile rather than patching one view.
     */
    @Subscribe
    public void onEditUserInfo(UserEvent event) {
        setUserData();
    }

    /*GetMyInfoResult对象数据设置txt*/
    private void setUserData() {
        GetMyInfoParams params = new GetMyInfoParams();
        // The token is read from Remember under "token_value", with an empty string when nothing
        // is stored, while the edit requests below take it from getToken().
        params.set_t(Remember.getString("token_value",""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params)
                .enqueue(new BaseCallBack<GetMyInfoResult>() {
                    @Override
                    public void onSuccess(GetMyInfoResult result) {
                        // The avatar URL goes to GlideManager; each text field below shows an
                        // empty string instead of a null value.
                        UserBean user = result.getData().getUser();
                        GlideManager.loadAvatar(UserInfoActivity.this, user.getAvatar(), ivAvatar);
                        //用户名
                        tvUsername.setText(user.getNikename() == null ? "" : user.getNikename());
                        //签名
                        tvQianming.setText(user.getSignature() == null ? "" : user.getSignature());
                        //生日
                        tvShengri.setText(user.getBirthday() == null ? "" : user.getBirthday());
                        //学校
                        tvXuexiao.setText(user.getSchool() == null ? "" : user.getSchool());
                        //专业
                        tvZhuanye.setText(user.getSpeciality() == null ? "" : user.getSpeciality());
                        // 0 未实名认证 1 是已经实名认证
                        if (TextUtils.isEmpty(user.getStatus())) {
                            // An empty or null status is handled like "0": unverified label, both
                            // sex options shown, and the birthday row clickable with its arrow
                            // icon visible.
                            tvShimingrenzheng.setText("未实名");
                            setSex(user,false);
                            iv_shengri.setVisibility(View.VISIBLE);
                            btn_shengri.setClickable(true);
                        } else {
                            // Status "1" locks the profile: setSex leaves only the chosen sex
                            // option visible and the birthday row stops taking clicks. A status
                            // other than "0" or "1" matches neither branch, so the label, sex
                            // views and birthday row keep their earlier state.
                            if (user.getStatus().equals("1")) {
                               tvShimingrenzheng.setText("已实名");
                               setSex(user,true);
                               btn_shengri.setClickable(false);
                               iv_shengri.setVisibility(View.GONE);
                            } else if (user.getStatus().equals("0")) {
                                tvShimingrenzheng.setText("未实名");
                                setSex(user,false);
                                btn_shengri.setClickable(true);
                                iv_shengri.setVisibility(View.VISIBLE);
                            }
                        }
                        //微信绑定情况
                        String is_bind_weixin = user.getIs_bind_weixin();
                        // Only "1" counts as bound and shows the name from getWeixin(); null,
                        // empty or any other value shows the unbound label.
                        if(TextUtils.isEmpty(is_bind_weixin)){
                            tvBindWchat.setText("未绑定");
                        }else{
                            if(is_bind_weixin.equals("1")){
                                //已经绑定过
                                tvBindWchat.setText(user.getWeixin()==null?"":user.getWeixin());
                            }else{
                                tvBindWchat.setText("未绑定");
                            }
                        }
                    }
                    // A failed fetch leaves whatever the views already show.
                    @Override
                    public void onThrowable(String error) {

                    }
                });
    }
    /*性别赋值*/
    private void setSex(UserBean bean,boolean isBind){
        // Returns without touching the views when sex is null or empty. Otherwise "1" and "2" each
        // select one option, and with isBind true the other option is hidden; for example sex "2"
        // with isBind true leaves only btn_nv visible.
        if(TextUtils.isEmpty(bean.getSex()))
            return;
        if(bean.getSex().equals("1")){
            //男
            ivNv.setImageResource(R.mipmap.pay_select_false);
            ivNan.setImageResource(R.mipmap.pay_select_true);
            if(isBind){
                btn_nan.setVisibility(View.VISIBLE);
                btn_nv.setVisibility(View.GONE);
            }else{
                btn_nan.setVisibility(View.VISIBLE);
                btn_nv.setVisibility(View.VISIBLE);
            }
        }else if(bean.getSex().equals("2")){
            //女
            ivNv.setImageResource(R.mipmap.pay_select_true);
            ivNan.setImageResource(R.mipmap.pay_select_false);
            if(isBind){
                btn_nan.setVisibility(View.GONE);
                btn_nv.setVisibility(View.VISIBLE);
            }else{
                btn_nan.setVisibility(View.VISIBLE);
                btn_nv.setVisibility(View.VISIBLE);
            }
        }else{
            // Any other sex value clears both selections and shows both options, whatever isBind
            // is.
            ivNv.setImageResource(R.mipmap.pay_select_false);
            ivNan.setImageResource(R.mipmap.pay_select_false);
            btn_nan.setVisibility(View.VISIBLE);
            btn_nv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.btn_qianming, R.id.btn_shengri, R.id.btn_xuexiao, R.id.btn_zhuanye,
            R.id.btn_username, R.id.btn_update_phone, R.id.btn_bind_wchat, R.id.btn_exit,
            R.id.btn_nan,R.id.btn_shimingrenzheng,R.id.btn_nv,R.id.btn_avatar})
    public void onViewClicked(View view) {
        // A view reaches this switch only if its id is in the @OnClick list above; each case
        // either navigates or starts an edit.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_avatar:
                //修改头像
                UpDataAvatarDialog.newInstance(new UpDataAvatarDialog.UpDataAvatarListener() {
                    @Override
                    public void xiangce() {
                        selectFromAlbum(true);
                    }

                    @Override
                    public void paizhao() {
                        takePicture(true);
                    }
                }).show(getSupportFragmentManager(), "头像");
                break;
            case R.id.btn_qianming:
                //签名
                UpDataNameActivity.start(this, tvQianming.getText().toString(), UpDataNameActivity.EDIT_SIGN);
                break;
            case R.id.btn_shengri:
                //生日
                pop = new MyPopUpWindowChooseDate(this, MyPopUpWindowChooseDate.ROUTINE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String timeGang = pop.getchooseTimeGang();
                        pop.dismiss();
                        DialogManager.showLoading(UserInfoActivity.this,"保存中");
                        EditUsesParams params = new EditUsesParams();
                        params.set_t(getToken());
                        params.setBirthday(timeGang);
                        EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                            @Override
                            public void onSuccess() {
                                // View.post queues the text update on the UI thread's message
                                // queue, so it runs there whatever thread delivers this callback.
                                tvShengri.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvShengri.setText(timeGang);
                                    }
                                });
                                //修改缓存生日
                                CaCheBean caCheBean = CaCheUtils.getCaChe(UserInfoActivity.this);
                                UserBean userBean = caCheBean.getUserBean();
                                userBean.setBirthday(timeGang);
                                caCheBean.setUserBean(userBean);
                                CaCheUtils.setCaChe(UserInfoActivity.this,caCheBean);
                            }

                            @Override
                            public void onError(String error) {
                                showToast(error);
                            }
                        });
                    }
                }, System.currentTimeMillis());

                // Anchored to the ll_layout view, at the bottom centre of the window with no
                // offset.
                pop.showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.btn_shimingrenzheng:
                //实名认证
                UserUtils.getUserInfo(UserInfoActivity.this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        String status = bean.getStatus() == null ? "0" : bean.getStatus();
                        if (!status.equals("1")) {
                            RealNameAuthenticationActivity.start(UserInfoActivity.this);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
                break;
            case R.id.btn_xuexiao:
                //修改学校
                UpDataSchoolActivity.start(this, tvXuexiao.getText().toString());
                break;
            case R.id.btn_zhuanye:
                //修改专业
                UpDataNameActivity.start(this, tvZhuanye.getText().toString(), UpDataNameActivity.EDIT_ZHUANYE);
                break;
            case R.id.btn_username:
                //昵称
                UpDataNameActivity.start(this, tvUsername.getText().toString(), UpDataNameActivity.EDIT_NAME);
                break;
            case R.id.btn_update_phone:
                //修改手机
                VerificationActivity.start(this);
                break;
            case R.id.btn_bind_wchat:
                // Starts the WeChat authorization; the result arrives through the listener set up
                // in bindWeiChat.
                bindWeiChat();
                break;
            case R.id.btn_exit:
                //退出
                DiaLogUtils.showDialog(this, "提示", "是否退出登录", "退出", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // On confirm, logout drops the push alias, the listed Remember keys (token
                        // included) and the cached profile, and announces LoginIfSirEvent before
                        // the screen closes.
                        JPushInterface.deleteAlias(UserInfoActivity.this,0);
                        Remember.remove("user_id");
                        Remember.remove("login_status");
                        Remember.remove("token_value");
                        Remember.remove("sysytem_msg_red");
                        Remember.remove("caogao_huodong");
                        Remember.remove("caogao_shouzhang");
                        Remember.remove("caogao_chuchuang");
                        JpushManager.unLogin();
                        // Subscribers with greenrobot's default posting thread mode run during
                        // this call, so they react before finish() below.
                        EventBus.getDefault().post(new LoginIfSirEvent());
                        finish();
                        CaCheUtils.clear(UserInfoActivity.this);
                        // finish() has already run, and the Activity overload returns at once for a
                        // finishing caller; the cast picks the Context overload, which starts the
                        // login screen all the same.
                        LoginActivity.startActivity((Context) UserInfoActivity.this);
                    }
                    @Override
                    public void dismiss() {
                    }
                });
                break;
            case R.id.btn_nan:
                //男
                UserUtils.getUserInfo(this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        String status = bean.getStatus() == null ? "0" : bean.getStatus();
                        if (!status.equals("1")) {
                            DialogManager.showLoading(UserInfoActivity.this);
                            EditUsesParams params = new EditUsesParams();
                            params.set_t(getToken());
                            params.setSex("1");
                            EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                                @Override
                                public void onSuccess() {
                                    ivNan.setImageResource(R.mipmap.pay_select_true);
                                    ivNv.setImageResource(R.mipmap.pay_select_false);
                                    CaCheBean caCheBean = CaCheUtils.getCaChe(UserInfoActivity.this);
                                    UserBean userBean = caCheBean.getUserBean();
                                    userBean.setSex("1");
                                    caCheBean.setUserBean(userBean);
                                    CaCheUtils.setCaChe(UserInfoActivity.this,caCheBean);
                                }

                                @Override
                                public void onError(String error) {
                                    showToast(error);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });

                break;
            case R.id.btn_nv:
                //女
                UserUtils.getUserInfo(this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        String status = bean.getStatus() == null ? "0" : bean.getStatus();
                        if (!status.equals("1")) {
                            DialogManager.showLoading(UserInfoActivity.this);
                            EditUsesParams params = new EditUsesParams();
                            params.set_t(getToken());
                            params.setSex("2");
                            EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                                @Override
                                public void onSuccess() {
                                    ivNv.setImageResource(R.mipmap.pay_select_true);
                                    ivNan.setImageResource(R.mipmap.pay_select_false);
                                    CaCheBean caCheBean = CaCheUtils.getCaChe(UserInfoActivity.this);
                                    UserBean userBean = caCheBean.getUserBean();
                                    userBean.setSex("2");
                                    caCheBean.setUserBean(userBean);
                                    CaCheUtils.setCaChe(UserInfoActivity.this,caCheBean);
                                }

                                @Override
                                public void onError(String error) {
                                    showToast(error);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });

                break;
        }
    }

    /*Activity回调getImgByte*/
    @Override
    public void getImgByte(final Bitmap bitmap, byte[] imgByte) {
        // LoadImgUtils writes its result into this buffer; the reference is final so the nested
        // callbacks can read what load appended once it reports success.
        final StringBuffer buffer = new StringBuffer();
        LoadImgUtils.load(UserInfoActivity.this, imgByte, buffer, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                // The local bitmap is shown as soon as loading succeeds, before the edit request
                // is sent to the server.
                ivAvatar.setImageBitmap(bitmap);
                EditUsesParams params = new EditUsesParams();
                // The buffer's text, not the bitmap, is the avatar value that is sent to the
                // server and later cached.
                params.setAvatar(buffer.toString());
                params.set_t(getToken());
                EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                    @Override
                    public void onSuccess() {
                        showToast("修改成功");
                        // Fetches that same avatar value through Glide into a file and passes the
                        // file to JpushManager.upDataInfoAvatar.
                        GlideManager.downLoadPath(UserInfoActivity.this, buffer.toString(), new OnBitmapLoadFileSuccess() {
                            @Override
                            public void onSuccess(File file) {
                                JpushManager.upDataInfoAvatar(file);
                            }
                        });
                        //修改缓存头像
                        CaCheBean caCheBean = CaCheUtils.getCaChe(UserInfoActivity.this);
                        // The cached avatar is patched by the same read-modify-write as birthday
                        // and sex.
                        UserBean userBean = caCheBean.getUserBean();
                        userBean.setAvatar(buffer.toString());
                        caCheBean.setUserBean(userBean);
                        // The UserEvent posted next reaches onEditUserInfo on this screen and any
                        // other registered subscriber, so the profile is fetched again from the
                        // server.
                        CaCheUtils.setCaChe(UserInfoActivity.this,caCheBean);
                        //通知刷新用户信息
                        EventBus.getDefault().post(new UserEvent());
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /*绑定微信*/
    private void bindWeiChat() {
        // UMShareAPI asks WeChat for the user's profile. onComplete receives a map of platform
        // fields, and four of them are read by key below.
        UMShareAPI.get(UserInfoActivity.this).getPlatformInfo(UserInfoActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String userInfo = "";
                for (String key : data.keySet()) {
                    userInfo += (key + " : " + data.get(key) + "\n");
                }
                //昵称
                final String screen_name = data.get("screen_name");
                //用户在微信上的唯一id
                String openid = data.get("openid");
                //用户在开放平台上的唯一id
                String unionid = data.get("unionid");
                //头像
                String iconUrl = data.get("iconurl");

                // A key missing from the map yields null, which goes into the request as it is;
                // the request also carries the current token from getToken().
                DialogManager.showLoading(UserInfoActivity.this);
                WchatLoginParams params = new WchatLoginParams();
                params.set_t(getToken());
                params.setUnionid(unionid);
                params.setAvatar(iconUrl);
                params.setNikename(screen_name);
                params.setOpenid(openid);
                RetrofitManger.initRetrofit().create(ApiReposition.class).wlogin(params)
                        .enqueue(new BaseCallBack<WchatLoginResult>() {
                            @Override
                            public void onSuccess(WchatLoginResult result) {
                                showToast("微信绑定成功");
                                // On success the label shows the nickname taken from the WeChat
                                // map, not from a fetched profile.
                                tvBindWchat.setText(screen_name);
                            }
                            @Override
                            public void onThrowable(String error) {
                                showToast(error);
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // An authorization failure logs the action code and message and shows a toast; a
                // cancel below only logs.
                Log.e("----", "登陆失败，i:" + action + ",,,error:" + t.getMessage());
                showToast("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("----", "登陆取消");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initViews, and stops UserEvent delivery to a destroyed
        // screen.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    public static void start(Context context) {
        // A null context is ignored. FLAG_ACTIVITY_NEW_TASK lets a caller that is not an Activity,
        // such as an application context, start this screen.
        if (context == null) return;
        Intent starter = new Intent(context, UserInfoActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
