/*
 * Shared constants for the file upload server and payment order creation.
 */
package com.obveren.ifsir.cache;

public class ConstURL {
    public static final String BASE_URL="http://fileserver.example/files/";//上传文件服务器地址


    public final static String PAY_CREATE = "";// 创建支付订单
}
