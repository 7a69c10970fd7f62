/*
 * Callback that receives the compressed image paths, in the same order as the input.
 */
package com.obveren.ifsir.manager.bigimg;

import java.util.List;

/**
 * 图片压缩完成，list 为压缩后的路径（顺序与传入的相同）
 */
public interface OnImgMangerListener {
    void onSuccess(List<String> list);
}
