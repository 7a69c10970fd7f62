package com.obveren.ifsir.app;

/**
 * 网络请求回到接口
 */
public interface OnRequestResultListener<T> {

    /**
     * 请求数据成功
     *
     * @param result
     */
    void onReQuestSuccess(T result);

    /**
     * 请求出现异常
     *
     * @param message
     */
    void onReQuestError(String message);
}
