/*
 * Receives either a response body string or a failure code with message.
 */
package com.obveren.myutils.http;

/**
 * RookieHttpManger 请求结果回调
 */
public interface HttpDoneListener {
    void requestSuccess(String result);

    void requestFailed(int statusCode, String msg);
}
