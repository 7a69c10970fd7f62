/*
 * Immutable event carrying one int result code, set only in the constructor. Any nonzero code
 * means not successful.
 */
package com.obveren.ifsir.domain.event;

/**
 * 微信支付结果事件；code 为 0 表示成功。
 */
public class RefreshWXPaySuccess {
    private int code;

    public RefreshWXPaySuccess(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
