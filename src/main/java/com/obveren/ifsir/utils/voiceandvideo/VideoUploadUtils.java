/*
 * Uploads one video and an optional cover as a multipart POST through OkHttp. Progress, success,
 * expired credentials and errors are reported to a listener on the main thread. Credentials are
 * read from the fields each time a request is built. Every upload cancels the previous call and
 * stores the new one in call. post delivers a callback only while the listener is set and call
 * still equals the request that produced it, which drops results of cancelled or replaced uploads.
 */
package com.obveren.ifsir.utils.voiceandvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obveren.myutils.http.OnUploadListener;
import com.obveren.myutils.http.ProgressInfo;
import com.obveren.myutils.http.WrapRequestBody;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把视频和封面上传到视频点播服务，凭证是 index/sts 发的临时凭证。
 * <p>
 * 请求：POST {@link #HOST}video/upload，multipart/form-data，字段 accessKeyId、securityToken、requestId，
 * 文件 video（视频）和 cover（封面图）。
 * 回复：200 和 JSON {"videoId":"…","coverUrl":"…"}；403 表示凭证过期（回调 onTokenGuoqi，
 * 换了凭证后 reStart 重新上传）；其他情况回调 onError。
 * 所有回调都在主线程。
 */
public class VideoUploadUtils {
    /** 视频点播服务的地址 */
    public static final String HOST = "http://vod.example/";

    /**
     * One client is shared by all instances, so they reuse its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private onVideoUpLoadListener listener;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expriedTime;
    private String requestID;
    private String videoPath;
    private String coverPath;
    /**
     * The request in flight. It is replaced on each upload and cleared by cancel, and post
     * compares against it.
     */
    private Call call;

    public VideoUploadUtils(Context context, onVideoUpLoadListener listener) {
        this.listener = listener;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    /** 只保存，不随请求发送 */
    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setExpriedTime(String expriedTime) {
        this.expriedTime = expriedTime;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    /**
     * 开始上传 videoPath 的视频，coverPath 为封面图
     */
    public void start(String videoPath, String coverPath) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        if (listener != null) {
            listener.onprepare();
        }
        // onprepare fires on the calling thread before the request is built.
        upload();
    }

    /** 暂停：取消正在进行的上传，不回调 */
    public void pause() {
        cancel();
    }

    /** 用当前凭证从头重新上传上次 start 的文件 */
    public void reStart() {
        // Does nothing if start was never called, since there is no path to upload.
        if (videoPath != null) {
            upload();
        }
    }

    /**
     * 换上新凭证。setter 设置的凭证在每次发请求时读取，所以这里没有别的事要做，下一次 reStart 就用新凭证。
     */
    public void refreshSTSToken() {
    }

    /** 结束：取消上传，之后不再回调 */
    public void finish() {
        listener = null;
        cancel();
    }

    private void cancel() {
        if (call != null) {
            call.cancel();
            // Clearing call also stops queued callbacks of the old request, because post requires
            // call to match.
            call = null;
        }
    }

    private void upload() {
        cancel();
        // Missing credentials are sent as empty strings, so the form always carries all three
        // field names.
        File video = new File(videoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("accessKeyId", accessKeyId == null ? "" : accessKeyId)
                .addFormDataPart("securityToken", securityToken == null ? "" : securityToken)
                .addFormDataPart("requestId", requestID == null ? "" : requestID)
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video));
        if (coverPath != null) {
            File cover = new File(coverPath);
            builder.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse("image/*"), cover));
        }
        ProgressListener progress = new ProgressListener();
        // WrapRequestBody reports the bytes written to ProgressListener as the body is sent.
        RequestBody body = new WrapRequestBody(builder.build(), new ProgressInfo(), progress);
        Request request = new Request.Builder().url(HOST + "video/upload").post(body).build();
        // The same Call goes to the field, the progress listener and the local that tags
        // callbacks. This lets both progress and results of an old upload be filtered out after a
        // new one starts.
        final Call current = call = progress.call = CLIENT.newCall(request);
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Cancelling makes OkHttp fail the call. Those failures are not reported, which
                // keeps pause and finish silent.
                if (!c.isCanceled()) {
                    post(current, () -> listener.onError("视频上传失败：" + e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The body is read before any branching, so it is consumed and closed whatever the
                // status.
                String body = response.body() == null ? "" : response.body().string();
                // 403 is checked first and wins even if the body carries a videoId.
                if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    post(current, () -> listener.onTokenGuoqi());
                    return;
                }
                String vid = null, cover = null;
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(body);
                        // optString with a null fallback leaves vid null when the key is missing.
                        // A body that is not JSON lands in the catch, also with vid null.
                        vid = json.optString("videoId", null);
                        cover = json.optString("coverUrl", null);
                    } catch (Exception ignored) {
                    }
                }
                // A successful status without a videoId is still reported as an error with its
                // code, for example "视频上传失败：200".
                if (vid == null || vid.isEmpty()) {
                    int code = response.code();
                    post(current, () -> listener.onError("视频上传失败：" + code));
                } else {
                    String videoId = vid, coverUrl = cover;
                    post(current, () -> listener.onSuccess(videoId, coverUrl));
                }
            }
        });
    }

    /** 在主线程回调，上传已被取消或已 finish 时不回调 */
    private void post(final Call from, final Runnable runnable) {
        handler.post(() -> {
            // Checked on the main thread when the callback runs, not when it is posted. So a
            // finish or a new upload issued in between still suppresses the callback.
            if (listener != null && call == from) {
                if (!from.isCanceled()) {
                    runnable.run();
                }
            }
        });
    }

    /** 接 WrapRequestBody 的进度：换成百分比，百分比变了才在主线程回调 onGetProgress */
    private class ProgressListener implements OnUploadListener {
        /**
         * Set to the Call right after it is created. Progress posts are tagged with it, so they
         * are dropped once that call is no longer current.
         */
        private Call call;
        private long lastPercent = -1;

        @Override
        public void onUpLoadProgress(ProgressInfo info) {
            final long max = info.getContentLength(), progress = info.getCurrentBytes();
            // Whole percent, for example 5,300,000 of 10,000,000 bytes gives 53. An unknown length
            // of 0 or less reports nothing.
            long percent = max > 0 ? progress * 100 / max : 0;
            // Only a change in whole percent triggers a callback, which avoids one main-thread
            // post per written chunk.
            if (percent != lastPercent && max > 0) {
                lastPercent = percent;
                post(call, () -> listener.onGetProgress(progress, max));
            }
        }

        @Override
        public void onUploadGetContentLengthFail(ProgressInfo info) {
        }

        @Override
        public void onUpLoadSuccess(String result) {
        }
    }

    public interface onVideoUpLoadListener {
        /** 开始上传 */
        void onprepare();

        /** 上传完成，vid 为视频 id，imgpath 为封面地址 */
        void onSuccess(String vid, String imgpath);

        void onError(String error);

        /**
         * progress and max are the bytes sent so far and the total body length taken from
         * ProgressInfo.
         */
        void onGetProgress(long progress, long max);

        /** 凭证过期 */
        void onTokenGuoqi();
    }
}
