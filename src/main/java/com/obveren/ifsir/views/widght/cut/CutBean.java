/*
 * Serializable holder for the cropped image bytes, so they can travel as an Intent extra.
 */
package com.obveren.ifsir.views.widght.cut;

import java.io.Serializable;

/**
 * CropActivity 的结果（extra "bean"）：裁好的图片，JPEG 字节。
 */
public class CutBean implements Serializable {
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
