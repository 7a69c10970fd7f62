/*
 * Runs a full-screen camera screen that either records one short video section or captures a
 * single still frame, then returns the result to the caller through setResult. onCreate wires the
 * buttons and calls doPre, which configures the recorder and prepares it on the GL surface. The
 * lifecycle callbacks forward resume, pause and destroy to that same recorder. A tap on the video
 * button toggles between starting and ending a section, and the beginSection flag it records also
 * blocks camera switching while recording. Both paths finish with an Intent carrying "videopath"
 * and "firstFrame", and a photo result leaves "videopath" empty.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadFileSuccess;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.Toaster;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoRecordActivitys extends AppCompatActivity implements View.OnClickListener, PLRecordStateListener {
    private GLSurfaceView mGLSurfaceView;
    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * The name is fixed once per activity instance from the clock at construction, so every
     * beginSection call in this instance targets the same file name.
     */
    private String path = System.currentTimeMillis() + "Video.mp4";
    private ImageView btn_video;
    private View btn_photo;
    private RelativeLayout photo_view;
    private ProgressBar progress_bar_h;
    /**
     * Set only from the return of beginSection in takeVideo. It is true while a section is being
     * recorded, and then the camera switch button is refused.
     */
    private boolean beginSection;
    /**
     * False means the front camera, which matches the facing chosen in doPre; true means the back
     * camera.
     */
    private boolean shexiangtou;
    private View divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The immersive flags are applied on KitKat and later; older versions get only the plain
        // fullscreen flag.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(flags);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_video_recordings);

        btn_video = findViewById(R.id.btn_video);
        btn_video.setOnClickListener(this);

        photo_view = findViewById(R.id.photo_view);
        findViewById(R.id.btn_close).setOnClickListener(this);

        btn_photo = findViewById(R.id.btn_photo);
        btn_photo.setOnClickListener(this);

        mGLSurfaceView = findViewById(R.id.mGLSurfaceView);
        progress_bar_h = findViewById(R.id.progress_bar_h);
        findViewById(R.id.btn_qiehuan).setOnClickListener(this);
        divider = findViewById(R.id.view);
        // With isPaizhao set, the screen is photo-only: the record button and the divider beside
        // it are hidden, so takeVideo can't be reached.
        if (getIntent().getBooleanExtra("isPaizhao", false)) {
            btn_video.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            btn_video.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        // Must run after mGLSurfaceView and progress_bar_h are looked up, because doPre hands the
        // surface to the recorder and sets the bar's maximum.
        doPre();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_video) {
            takeVideo();
        } else if (v.getId() == R.id.btn_photo) {
            takePhoto();
        } else if (v.getId() == R.id.btn_qiehuan) {
            // While a section is recording, switching is refused with a toast; otherwise the flag
            // flips and the recorder moves to the other camera.
            if (!beginSection) {
                if (shexiangtou) {
                    shexiangtou = false;
                    mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
                } else {
                    shexiangtou = true;
                    mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
                }
            } else {
                Toaster.showToast(this, "正在拍摄中不能切换摄像头");
            }
        } else if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    private void takePhoto() {
        onCaptureFrame();
    }

    /**
     * Asks the recorder for the current frame and writes it as a timestamp-named JPEG at quality
     * 100 through FileUtil.getFile. It then returns the file's absolute path as "firstFrame" with
     * an empty "videopath" and closes the screen.
     */
    public void onCaptureFrame() {
        mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
            @Override
            public void onFrameCaptured(PLVideoFrame capturedFrame) {
                // A null frame means capture failed; the method only logs, and the screen stays
                // open.
                if (capturedFrame == null) {
                    Log.e("ssssssssssssssss", "capture frame failed");
                    return;
                }

                Log.i("ssssssssssssss", "captured frame " + "width: " + capturedFrame.getWidth() + " height: " + capturedFrame.getHeight() + " timestamp: " + capturedFrame.getTimestampMs());
                // save frame as jpeg
                try {
                    final File file = FileUtil.getFile(System.currentTimeMillis() + ".jpg");
                    FileOutputStream fos = new FileOutputStream(file);
                    capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    fos.close();
                    // The result and finish are posted with runOnUiThread so that they run on the
                    // main thread, whatever thread delivered the frame.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("ssssssssssssss", "文件路径：file:" + file);
                            Intent intent = new Intent();
                            intent.putExtra("videopath", "");
                            Log.e("ssssssssssssss", file.getAbsolutePath());
                            intent.putExtra("firstFrame", file.getAbsolutePath());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Acts as a toggle. A true result from beginSection starts recording and switches the UI to
     * recording mode. A false result is taken as the request to end the section and deliver the
     * video.
     */
    private void takeVideo() {
        beginSection = mShortVideoRecorder.beginSection(path);
        if (beginSection) {
            btn_video.setImageResource(R.mipmap.tingzhiluzhi_icon);
            progress_bar_h.setVisibility(View.VISIBLE);
            // The photo button and divider are hidden during recording, so a frame capture can't
            // be started mid-section.
            btn_photo.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            // If endSection fails, nothing else happens and the screen keeps its current state.
            if (mShortVideoRecorder.endSection()) {
                DialogManager.showLoading(this);
                // This local shadows the field. The field's bare file name is resolved to a full
                // path through FileUtil.getFile before it is returned to the caller.
                final String path = FileUtil.getFile(this.path).getPath();
                // The File passed to onSuccess becomes "firstFrame". The loading dialog shown
                // above is closed on both success and error; on error the activity stays open with
                // a toast.
                GlideManager.downLoadPath(this, path, new OnBitmapLoadFileSuccess() {
                    @Override
                    public void onSuccess(File file) {
                        Intent intent = new Intent();
                        intent.putExtra("videopath", path);
                        intent.putExtra("firstFrame", file.getAbsolutePath());
                        DialogManager.dimissDialog();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError() {
                        DialogManager.dimissDialog();
                        Toaster.showToast(VideoRecordActivitys.this, "视频处理失败");
                    }
                });
            }
        }
    }

    /**
     * Builds the recorder settings and prepares the recorder on mGLSurfaceView. It uses the front
     * camera with a 4:3 720P preview, 480P encoding at 1024 * 1000 bps and 25 fps with hardware
     * codecs, and face beauty.
     */
    private void doPre() {
        mShortVideoRecorder = new PLShortVideoRecorder();
        // 设置录制状态回调
        mShortVideoRecorder.setRecordStateListener(this);
        // 摄像头设置
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        // 麦克风设置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        // 视频编码设置
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);
        videoEncodeSetting.setEncodingBitrate(1024 * 1000);
        videoEncodeSetting.setEncodingFps(25);
        videoEncodeSetting.setHWCodecEnabled(true);

        // 音频编码设置
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        // 美颜设置
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // 录制设置
        PLRecordSetting recordSetting = new PLRecordSetting();
        // The "time" extra is in seconds and defaults to 10. The recorder limit is given in
        // milliseconds, so 10 becomes 10000.
        recordSetting.setMaxRecordDuration(getIntent().getIntExtra("time", 10) * 1000);
        recordSetting.setVideoCacheDir(FileUtil.projectPath);

        mShortVideoRecorder.prepare(mGLSurfaceView, cameraSetting, microphoneSetting,
                videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
        // 初始化拍摄界面
        int time = getIntent().getIntExtra("time", 10);
        // The progress bar counts whole seconds, so its maximum is the same "time" value without
        // the *1000 scaling.
        progress_bar_h.setMax(time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder follows the activity lifecycle: it is resumed here, paused in onPause and
        // released in onDestroy.
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShortVideoRecorder.destroy();
    }

    //视频录制回调
    @Override
    public void onReady() {
        Log.e("ssssssssssssssssss", "onReady() ");
    }

    @Override
    public void onError(int i) {
        Log.e("ssssssssssssssssss", "onError() ");
    }

    @Override
    public void onDurationTooShort() {
        Log.e("ssssssssssssssssss", "onDurationTooShort() ");
    }

    @Override
    public void onRecordStarted() {
        Log.e("ssssssssssssssssss", "onRecordStarted() ");
    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {
        Log.e("ssssssssssssssssss", "onSectionDecreased() ");
    }

    @Override
    public void onSectionRecording(long l, long l1, int i) {
        // The bar's maximum is in seconds, so the first callback value is divided by 1000. The
        // cast applies before the division, so 4500 becomes 4.
        progress_bar_h.setProgress((int) l / 1000);
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordCompleted() {
        Log.e("ssssssssssssssssss", "onRecordCompleted() ");
    }

    /**
     * Launches for a result with a duration limit in seconds. This overload does not set
     * isPaizhao, so the record button is shown.
     */
    public static void start(Activity context, int time, int requestCode) {
        Intent intent = new Intent(context, VideoRecordActivitys.class);
        intent.putExtra("time", time);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches in photo-only mode when isPaizhao is true. No "time" extra is set, so the 10-second
     * default applies.
     */
    public static void start(Activity context, int requestCode, boolean isPaizhao) {
        Intent intent = new Intent(context, VideoRecordActivitys.class);
        intent.putExtra("isPaizhao", isPaizhao);
        context.startActivityForResult(intent, requestCode);
    }

    public static int ISSELECTPHOTO = 0;
}
