/*
 * Collects the avatar, nickname, birthday and sex for a new account, then submits them and sets up
 * the IM user before moving on to the next screen. The avatar URL and nickname arrive as intent
 * extras and prefill the form. A newly picked photo reaches getImgByte, loadAvatar uploads it, and
 * the returned URL replaces image. On next, setuserIndo checks every field and posts the profile.
 * It then chains IM registration, an avatar download and IM info updates, and it closes the login
 * screens only after the download succeeds. Back, whether from the button or the key, closes this
 * screen and opens LoginSendCodeActivity.
 */
package com.obveren.ifsir.views.activitys.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.api.BasicCallback;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.params.ImageParams;
import com.obveren.ifsir.domain.params.UserinfocreateParams;
import com.obveren.ifsir.domain.result.ImageResult;
import com.obveren.ifsir.domain.result.UserinfocreateResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadFileSuccess;
import com.obveren.ifsir.manager.syatemphoto.PhotoActivity;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.me.UpDataAvatarDialog;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.io.File;

import retrofit2.Call;

public class InfoPerfectActivity extends PhotoActivity {

    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.ed_input_name)
    EditText edInputName;
    @BindView(R.id.tv_Birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_sex_nan)
    ImageView ivSexNan;
    @BindView(R.id.iv_sex_nv)
    ImageView ivSexNv;
    /**
     * The pending profile-create request, kept so the call object stays reachable while it runs.
     */
    private Call<UserinfocreateResult> userinfocreate;
    private MyPopUpWindowChooseDate pop;
    /**
     * The avatar URL that gets submitted: it starts as the "avatar" extra and is replaced by each
     * successful upload. While it is null, submitting is refused.
     */
    private String image;
    private String nickName;
    /**
     * Stays 0 until the user picks a sex, and setuserIndo treats 0 as not chosen. clickSex stores
     * 1 or 2.
     */
    private int sex;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_info_perfect;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        // Both extras may be absent, which leaves image or nickName null.
        image = intent.getStringExtra("avatar");
        nickName = intent.getStringExtra("nickName");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        GlideManager.loadAvatar(this,image,ivAvatar);
        // The name field is only prefilled when a nickname was passed, so an empty extra leaves
        // the hint visible.
        if(!TextUtils.isEmpty(nickName))
            edInputName.setText(nickName);
    }


    /**
     * All six views share this handler, and view.getId() decides which action runs.
     */
    @OnClick({R.id.btn_back, R.id.btn_next,  R.id.iv_avatar, R.id.iv_sex_nan, R.id.iv_sex_nv, R.id.tv_Birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                // Back does not just pop this screen; it replaces it with LoginSendCodeActivity.
                startActivity(new Intent(this,LoginSendCodeActivity.class));
                break;
            case R.id.btn_next:
                setuserIndo();
                break;
            case R.id.iv_avatar:
                // Both dialog choices pass true to PhotoActivity's album and camera methods, and
                // the picked image comes back through getImgByte.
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
            case R.id.iv_sex_nan:
                clickSex(0);
                break;
            case R.id.iv_sex_nv:
                clickSex(1);
                break;
            case R.id.tv_Birthday:
                // A new popup is built on each tap. The listener reads the pop field when the
                // confirm click happens, which is after pop has been assigned.
                pop = new MyPopUpWindowChooseDate(this, MyPopUpWindowChooseDate.ROUTINE, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String chooseTime = pop.getchooseTimeGang();
                        pop.dismiss();
                        tvBirthday.setText(chooseTime);
                    }
                }, System.currentTimeMillis());
                // The popup is anchored at the bottom centre of ll_layout.
                pop.showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
        }
    }

    /**
     * Updates both sex icons so only one shows as selected, and stores i + 1 in sex. For example,
     * tapping iv_sex_nv calls clickSex(1), which sets sex to 2, and that is later sent as "2".
     */
    private void clickSex(int i) {
        if(i==0){
            ivSexNan.setImageResource(R.mipmap.naheng_true);
            ivSexNv.setImageResource(R.mipmap.nvsheng_false);
        }else{
            ivSexNan.setImageResource(R.mipmap.nansheng_false);
            ivSexNv.setImageResource(R.mipmap.nvsheng_true);
        }
        sex=i+1;
    }

    /**
     * The checks run in order (avatar, name, birthday, sex). The first one that fails shows its
     * prompt and returns before any network call.
     */
    private void setuserIndo() {
        if(image==null){
            showToast("请选择头像");
            return;
        }else if(TextUtils.isEmpty(edInputName.getText().toString().trim())){
            showToast("请填写昵称");
            return;
        }else if(TextUtils.isEmpty(tvBirthday.getText().toString().trim())){
            showToast("请选择生日");
            return;
        }else if(sex==0){
            showToast("请选择性别");
            return;
        }
        // The loading dialog stays up across the whole chain and is dismissed only in the avatar
        // download callbacks.
        DialogManager.showLoading(this,"正在提交");
        final UserinfocreateParams params = new UserinfocreateParams();
        // The token is attached to the request.
        params.set_t(getToken());
        params.setAvatar(image);
        params.setNikename(edInputName.getText().toString().trim());
        params.setSex(""+sex);
        // The birthday is sent exactly as the popup wrote it into the TextView.
        params.setBirthday(tvBirthday.getText().toString());
        userinfocreate = RetrofitManger.initRetrofit().create(ApiReposition.class).userinfocreate(params);
        userinfocreate.enqueue(new BaseCallBack<UserinfocreateResult>(false) {
            @Override
            public void onSuccess(final UserinfocreateResult result) {
                // The account is marked logged in as soon as the server accepts the profile,
                // before IM registration.
                setLogined();
                // gotResult does not check the result code, so the avatar download and IM updates
                // go ahead whatever the registration returned.
                JpushManager.regist(result.getData().getId(), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // The avatar URL is downloaded to a File because upDataInfoAvatar takes a
                        // file, not a URL.
                        GlideManager.downLoadPath(InfoPerfectActivity.this, params.getAvatar(), new OnBitmapLoadFileSuccess() {
                            @Override
                            public void onSuccess(File file) {
                                DialogManager.dimissDialog();
                                JpushManager.upDataInfoAvatar(file);
                                JpushManager.upDataInfoName(params.getNikename());
                                JpushManager.bindA(InfoPerfectActivity.this,result.getData().getId());
                                setLogined();
                                EventBus.getDefault().post(new LoginIfSirEvent());
                                // Closes the earlier login screens by class and then this one, so
                                // Back from InfoMoreActivity does not return into the login flow.
                                finishActivity(LoginActivity.class);
                                finishActivity(LoginBindPhoneActivity.class);
                                finishActivity(LoginSendCodeActivity.class);
                                finish();
                                startActivity(new Intent(InfoPerfectActivity.this, InfoMoreActivity.class));
                            }

                            @Override
                            public void onError() {
                                // If the download fails, the screen stays open even though the
                                // server profile was already created and setLogined has already
                                // run.
                                DialogManager.dimissDialog();
                                showToast("获取头像失败");
                            }
                        });

                    }
                });

            }

            @Override
            public void onThrowable(String message) {
                // Shows the message supplied by BaseCallBack.
                showToast(message);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as btn_back. The method returns false for every key,
        // including back after it has been handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this,LoginSendCodeActivity.class));
            return false;
        }
        return false;
    }
    /**
     * The avatar upload that is in flight, if any.
     */
    private Call<ImageResult> imageResultCall;
    //上传头像
    private void loadAvatar(byte[] bytes) {
        // Cancels an earlier upload so that only the latest photo's result can set image.
        if (imageResultCall != null) {
            imageResultCall.cancel();
            imageResultCall = null;
        }
        DialogManager.showLoading(this, "正在上传");
        ImageParams params = new ImageParams();
        params.setImage(bytes);
        imageResultCall = RetrofitManger.initRetrofit().create(ApiReposition.class).image(params);
        imageResultCall.enqueue(new BaseCallBack<ImageResult>() {
            @Override
            public void onSuccess(ImageResult result) {
                // Replaces image with the server's URL, so the next submit sends the uploaded
                // avatar.
                image = result.getData().getImage();
                GlideManager.loadAvatar(InfoPerfectActivity.this, image, ivAvatar);
            }

            @Override
            public void onThrowable(String message) {
                // If the upload fails, image keeps its previous value, which may still be the URL
                // passed in.
                showToast("头像上传失败，请重新上传");
            }
        });
    }

    @Override
    public void getImgByte(Bitmap mBitmap, byte[] imgBt) {
        loadAvatar(imgBt);
    }
}
