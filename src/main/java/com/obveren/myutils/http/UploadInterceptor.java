/*
 * OkHttp interceptor that rebuilds each request with a WrapRequestBody in place of its body. The
 * WrapRequestBody wraps the original body, a new ProgressInfo stamped with the request URL and the
 * current time in milliseconds, and the listener given at construction. The rebuilt request is
 * then sent on down the chain.
 */
package com.obveren.myutils.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 上传进度拦截器，包装请求体以回调上传进度
 */
public class UploadInterceptor implements Interceptor {
    private OnUploadListener mListener;

    public UploadInterceptor(OnUploadListener listener) {
        this.mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(wrapRequest(request));
    }

    private Request wrapRequest(Request originalRequest) {
        // Requests without a body, such as GET, pass through unchanged.
        if (null == originalRequest || null == originalRequest.body()) {
            return originalRequest;
        }
        Request.Builder builder = originalRequest.newBuilder();
        ProgressInfo progressInfo = new ProgressInfo();
        progressInfo.setUrl(originalRequest.url().toString());
        progressInfo.setTime(System.currentTimeMillis() + "");
        WrapRequestBody wrapRequestBody = //用于通知当前原始上传的网络数据量
                new WrapRequestBody(originalRequest.body(), progressInfo, mListener);
        // Keeps the original HTTP method so only the body changes.
        builder.method(originalRequest.method(), wrapRequestBody);
        return builder.build();
    }
}
