/*
 * Compresses a local video into a new mp4 file named after the current time in milliseconds, using
 * a Qiniu short-video transcoder and resolution and bitrate levels fetched from a server request.
 * compressVideo stores the listener, builds the transcoder, sends the request and then opens a
 * progress dialog. The request callback chooses the output size and bitrate and starts
 * transcoding. Transcoder callbacks post to the UI thread to update or close the dialog and notify
 * the listener. All state lives in static fields, so each call replaces the transcoder and
 * listener of the previous one, and cancle acts on the latest.
 */
package com.obveren.ifsir.utils.silicompressorr;

import android.app.Activity;
import android.content.Context;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.result.QIniuResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.progressdialog.ProgressDialogUtils;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.Toaster;

public class CompressVideoUtils {

    /**
     * Replaced on every compressVideo call and read by the request callback and by cancle.
     */
    private static PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Created once and then reused, with create called again on each compressVideo call.
     */
    private static ProgressDialogUtils progressDialogUtils;

    /**
     * The listener must be stored before the request starts, because the request and transcoder
     * callbacks read the static field rather than this parameter.
     */
    public static void compressVideo(final Context context, String url, final OnCompressVideoUtilsListener onCompressVideoUtilsListener) {
        CompressVideoUtils.onCompressVideoUtilsListener = onCompressVideoUtilsListener;
        onVideoFileSelected(context, url);
        if (progressDialogUtils == null) {
            progressDialogUtils = new ProgressDialogUtils();
        }
        progressDialogUtils.create(context, "视频压缩");
    }

    private static void onVideoFileSelected(final Context context, String url) {
        // 生成目标文件路径
        String dstPath = FileUtil.getFile(System.currentTimeMillis() + ".mp4").getPath();
        mShortVideoTranscoder = new PLShortVideoTranscoder(context, url, dstPath);
        doTranscode(context,url);
    }

    private static void doTranscode(final Context context, final String url) {
        if (mShortVideoTranscoder == null) {
            Toaster.showToast(context, "请先选择转码文件！");
            return;
        }
        // Sends an empty Object as the request body; the response data supplies the ml level for
        // resolution and the fbl level for bitrate.
        RetrofitManger.initRetrofit().create(ApiReposition.class).qiniu(new Object()).enqueue(new BaseCallBack<QIniuResult>() {
            @Override
            public void onSuccess(QIniuResult result) {
                // 从服务端结果获取转码参数
                int mlLevel=result.getData().getMl();
                // Output keeps the source size unless either dimension reads as 0. Then ml picks a
                // preset: for example, ml 2 gives 1280x720. An ml outside 0 to 3 leaves the source
                // values unchanged.
                int origWidth = mShortVideoTranscoder.getSrcWidth();
                int origHeight = mShortVideoTranscoder.getSrcHeight();
                int outWidth = origWidth;
                int outHeight = origHeight;
                if ((origWidth == 0) || (origHeight == 0)) {
                    if (mlLevel == 0) {
                        outWidth = 640;
                        outHeight = 480;
                    } else if (mlLevel == 1) {
                        outWidth = 960;
                        outHeight = 540;
                    } else if (mlLevel == 2) {
                        outWidth = 1280;
                        outHeight = 720;
                    } else if (mlLevel == 3) {
                        outWidth = 1920;
                        outHeight = 1080;
                    }
                }

                // Defaults to 2000 * 1000. The fbl values 0, 1, 2 and 3 map to 2, 3, 4 and 6
                // million, so fbl 3 gives 6000 * 1000 = 6000000. Any other fbl keeps the default.
                int minBitrate = 2000 * 1000;
                int fblLevel=result.getData().getFbl();
                if (fblLevel == 0) {
                    minBitrate = 2000 * 1000;
                } else if (fblLevel == 1) {
                    minBitrate = 3000 * 1000;
                } else if (fblLevel == 2) {
                    minBitrate = 4000 * 1000;
                } else if (fblLevel == 3) {
                    minBitrate = 6000 * 1000;
                }
                // Each callback posts its work with runOnUiThread on the context cast to Activity,
                // so the context passed to compressVideo must be an Activity.
                mShortVideoTranscoder.transcode(outWidth, outHeight, minBitrate, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String destFile) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialogUtils != null) {
                                    progressDialogUtils.dismiss();
                                }
                                // Passes the path of the transcoded file to the listener.
                                onCompressVideoUtilsListener.onSuccess(destFile);
                            }
                        });

                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialogUtils != null) {
                                    progressDialogUtils.dismiss();
                                }
                                // The SDK error code is appended to the message the listener
                                // receives.
                                onCompressVideoUtilsListener.onErrror("压缩失败：错误码：" + errorCode);
                            }
                        });

                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On cancel the dialog is only closed; the listener gets no call.
                                if (progressDialogUtils != null) {
                                    progressDialogUtils.dismiss();
                                }
                            }
                        });

                    }

                    @Override
                    public void onProgressUpdate(final float percentage) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialogUtils != null) {
                                    // Scales the fraction to a whole percent, truncating: 0.42
                                    // becomes 42, and 0.999 becomes 99.
                                    progressDialogUtils.setProgress((int) (100 * percentage));
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void onThrowable(String msg) {
                // When the parameter request fails, the dialog is closed and the listener gets the
                // error, which its caller shows.
                if (progressDialogUtils != null) {
                    progressDialogUtils.dismiss();
                }
                onCompressVideoUtilsListener.onErrror(msg);
            }
        });

    }

    /**
     * Set by each compressVideo call and shared by every callback of the current run.
     */
    private static OnCompressVideoUtilsListener onCompressVideoUtilsListener;

    /**
     * Implemented by callers; onSuccess receives the output file path and onErrror receives a
     * readable message.
     */
    public interface OnCompressVideoUtilsListener {
        void onStart();

        void onSuccess(String url);

        void onErrror(String errorMessage);
    }

    /**
     * Does nothing before the first compressVideo call. Otherwise it stops the latest transcoder,
     * whose canceled callback closes the dialog.
     */
    public static void cancle() {
        if (mShortVideoTranscoder != null) {
            mShortVideoTranscoder.cancelTranscode();
        }
    }
}
