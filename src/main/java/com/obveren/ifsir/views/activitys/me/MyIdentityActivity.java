/*
 * Collects identity card images and a face capture, then submits them for verification. Tapping
 * iv_zheng or iv_fan records in iszheng which image is being picked and opens a dialog to take a
 * photo or choose one from the album. getImgByte uploads the picked image through LoadImgUtils and
 * stores the returned string in zheng or fan. Each upload success and each submit click calls
 * startFace, which opens FaceDetectExpActivity only once both strings are set. onActivityResult
 * sends the face path and both strings to the attestation API and, on success, updates the cached
 * user and posts UserEvent.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.AttestationParams;
import com.obveren.ifsir.manager.syatemphoto.PhotoActivity;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

/**
 * 个人资料
 */
public class MyIdentityActivity extends PhotoActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @Override
    public void initVariables() {

    }



    @Override
    protected int setLayoutId() {
        return R.layout.activity_myindentity;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("个人资料");
        // Initialises the face SDK when the screen opens, before setConfig and the detection
        // activity use it.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
    }

    /**
     * Chooses which slot the next image fills; the tapped view sets it before its dialog opens,
     * and getImgByte reads it.
     */
    private boolean iszheng=true;
    @OnClick({R.id.back, R.id.btn_submit,R.id.iv_zheng,R.id.iv_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                startFace();
                break;
            case R.id.iv_fan:
                iszheng=false;
                // Both image dialogs use the same album and camera actions; only iszheng, set just
                // before, tells getImgByte which slot the result fills.
                UpDataAvatarDialog.newInstance(new UpDataAvatarDialog.UpDataAvatarListener() {
                    @Override
                    public void xiangce() {
                        selectFromAlbum(false);
                    }

                    @Override
                    public void paizhao() {
                        takePicture(false);

                    }
                }).show(getSupportFragmentManager(),"身份证反面");
                break;
            case R.id.iv_zheng:
                iszheng=true;
                UpDataAvatarDialog.newInstance(new UpDataAvatarDialog.UpDataAvatarListener() {
                    @Override
                    public void xiangce() {
                        selectFromAlbum(false);
                    }

                    @Override
                    public void paizhao() {
                        takePicture(false);

                    }
                }).show(getSupportFragmentManager(),"身份证正面");

                break;
        }
    }

    /**
     * Writes the liveness actions from CustomApplication and fixed quality limits into the shared
     * face config before each detection run.
     */
    private void setConfig() {
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        faceConfig.setLivenessTypeList(CustomApplication.livenessList);
        faceConfig.setLivenessRandom(CustomApplication.isLivenessRandom);
        faceConfig.setBlurnessValue(0.5f);
        faceConfig.setBrightnessValue(40);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6f);
        faceConfig.setOcclusionValue(0.5f);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    @Override
    public void getImgByte(final Bitmap bitmap, byte[] imgByte) {
        if (iszheng) {
            // LoadImgUtils writes the upload result into this buffer, which is read only in
            // onSuccess.
            final StringBuffer buffer = new StringBuffer();
            DialogManager.showLoading(this);
            LoadImgUtils.load(this, imgByte, buffer, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    DialogManager.dimissDialog();
                    zheng = buffer.toString();
                    ivZheng.setImageBitmap(bitmap);
                    // Example: if the front image is picked first, zheng is set but fan is still
                    // null, so startFace returns. Picking the back image then sets fan, and that
                    // call starts face detection.
                    startFace();
                }

                @Override
                public void onError(String error) {
                    // On failure the slot keeps its previous value, so an earlier successful
                    // upload still counts.
                    DialogManager.dimissDialog();
                    showToast(error);
                }
            });
        } else {
            final StringBuffer buffer = new StringBuffer();
            DialogManager.showLoading(this);
            LoadImgUtils.load(this, imgByte, buffer, new LoadImgUtils.OnLoadImgLitener() {
                @Override
                public void onSuccess() {
                    DialogManager.dimissDialog();
                    fan = buffer.toString();
                    ivFan.setImageBitmap(bitmap);
                    startFace();
                }

                @Override
                public void onError(String error) {
                    DialogManager.dimissDialog();
                    showToast(error);
                }
            });
        }

    }

    private void startFace() {
        // Both uploads must have succeeded; until then a submit click does nothing.
        if (zheng == null || fan == null) return;
        setConfig();
        Intent intent = new Intent(MyIdentityActivity.this, FaceDetectExpActivity.class);
        // onActivityResult matches request code 1 to submit the capture.
        startActivityForResult(intent, 1);
    }

    private String zheng;
    private String fan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for request 1 is submitted; the intent carries the captured
        // image path under "path".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 获取数据
            String filePath = data.getStringExtra("path");
            DialogManager.showLoading(this, "认证中");
            ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
            AttestationParams params = new AttestationParams();
            params.set_t(getToken());
            params.setFace(filePath);
            params.setId_card_front(zheng);
            params.setId_card_back(fan);
            apiReposition.attestation(params).enqueue(new BaseCallBack<BaseResult>() {
                @Override
                public void onSuccess(BaseResult result) {
                    showToast("认证成功");
                    CaCheBean caChe = CaCheUtils.getCaChe(MyIdentityActivity.this);
                    UserBean userBean = caChe.getUserBean();
                    caChe.setUserBean(userBean);
                    // Sets status "1" on the cached user bean, saves the cache, and posts
                    // UserEvent so other screens can reload user info before this one closes.
                    userBean.setStatus("1");
                    CaCheUtils.setCaChe(MyIdentityActivity.this,caChe);
                    EventBus.getDefault().post(new UserEvent());
                    finish();
                }

                @Override
                public void onThrowable(String error) {
                    showToast(error);
                    // A failed submission shows the submit button again with a retry label.
                    // Clicking it calls startFace, which restarts capture because both image
                    // strings are still set.
                    btn_submit.setVisibility(View.VISIBLE);
                    btn_submit.setText("重新采集");
                }
            });

        }
        // Checked apart from the request code, so any result equal to RESULT_FAIL shows the retry
        // button.
        if (resultCode == FaceDetectExpActivity.RESULT_FAIL){
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setText("重新采集");
        }
    }

    /**
     * Returns without doing anything on a null context; the flag lets a non-activity context start
     * the screen.
     */
    public static void start(Context context,boolean isRz) {
        if (context == null) return;
        Intent intent = new Intent(context, MyIdentityActivity.class);
        intent.putExtra("ISRZ",isRz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
