/*
 * Runs a liveness check on camera frames. initViews gets the SDK strategy and registers for
 * surface events. surfaceCreated opens the front camera and streams its preview to onPreviewFrame,
 * which passes each frame to the strategy. When the SDK reports completion, the result is handled
 * on the UI thread: it sets finished, releases the camera, then either uploads the first captured
 * face image or fails. The shared finished flag stops frames from being fed after that and makes
 * sure only one outcome is reported. A successful upload returns RESULT_OK with the stored path;
 * every failure returns RESULT_FAIL.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Intent;
import android.hardware.Camera;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.obveren.ifsir.R;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.HashMap;

/**
 * 人脸活体采集（MyIdentityActivity 以请求码 1 打开）：前置摄像头的预览帧交给人脸 SDK 做活体检测（配置由调用方事先写入）。
 * 通过后上传抓到的人脸图，以 "path" 返回 RESULT_OK；未通过或出错返回 10086，调用方显示“重新采集”。
 */
public class FaceDetectExpActivity extends CustomBaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, ILivenessStrategyCallback {

    /**
     * MyIdentityActivity 见到这个结果码就显示“重新采集”
     */
    public static final int RESULT_FAIL = 10086;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    private Camera camera;
    private ILivenessStrategy strategy;
    /**
     * 检测结束后不再送帧
     */
    private boolean finished;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_face_detect_exp;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("人脸识别");
        // The strategy is created before the surface callback is registered, because
        // onPreviewFrame uses it as soon as frames arrive.
        strategy = FaceSDKManager.getInstance().getLivenessStrategyModule(this);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Starts at camera 0 so that a device with no front camera still opens something; if
            // there are several front cameras, the last one wins.
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) id = i;
            }
            camera = Camera.open(id);
            // Turns the preview 90 degrees so that a portrait screen shows the sensor's landscape
            // frames upright.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Registering this activity is what sends every preview frame to onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening the camera or starting the preview ends the screen with
            // RESULT_FAIL.
            fail("无法打开摄像头");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when the surface goes away, so the device is free for other apps and
        // no frames arrive for a view that is gone.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!finished) {
            strategy.livenessStrategy(data);
        }
    }

    @Override
    public void onLivenessCompletion(final FaceStatusEnum status, final String message, final HashMap<String, String> base64ImageMap) {
        // The result is handled on the main thread so that finished, the camera and the UI are
        // only touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first completion counts, so a second report from the SDK cannot upload
                // twice or change the result.
                if (finished) return;
                finished = true;
                releaseCamera();
                if (status == FaceStatusEnum.OK && base64ImageMap != null && !base64ImageMap.isEmpty()) {
                    // Takes any one image from the map, since HashMap iteration order is
                    // unspecified, and decodes its Base64 text into JPEG or other image bytes for
                    // upload.
                    upload(Base64.decode(base64ImageMap.values().iterator().next(), Base64.DEFAULT));
                } else {
                    fail(message);
                }
            }
        });
    }

    private void upload(byte[] face) {
        // LoadImgUtils appends the stored path to this buffer, and the success callback then reads
        // it back into the result.
        final StringBuffer path = new StringBuffer();
        LoadImgUtils.load(this, face, path, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                setResult(RESULT_OK, new Intent().putExtra("path", path.toString()));
                finish();
            }

            @Override
            public void onError(String msg) {
                fail(msg);
            }
        });
    }

    private void fail(String msg) {
        // Setting finished here also covers the case where the camera fails to open and frames are
        // not yet flowing.
        finished = true;
        showToast(msg);
        setResult(RESULT_FAIL);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered to a
            // camera that has been released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Going back sets no result, so the caller gets Android's default RESULT_CANCELED rather
        // than RESULT_FAIL.
        finish();
    }
}
