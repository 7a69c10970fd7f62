package com.obveren.ifsir.pay.alipay;

/**
 * 支付宝支付结果
 */
public interface OnPayCompleteListener {
    /** 支付成功 */
    void payComplete();

    /** 未支付：失败、取消或结果未知 */
    void payError();
}
