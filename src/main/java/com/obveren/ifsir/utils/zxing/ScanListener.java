package com.obveren.ifsir.utils.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * 扫码结果回调（主线程）
 */
public interface ScanListener {
    /**
     * @param rawResult 识别出的码
     * @param bundle    附加信息：扫的是图片时 "path" 为图片路径
     */
    void scanResult(Result rawResult, Bundle bundle);

    /**
     * 相机打不开（信息以"相机"开头）或图片里认不出码
     */
    void scanError(Exception e);
}
