/*
 * Holds raw image and video bytes; each array is stored and returned by reference, with no copy.
 */
package com.obveren.ifsir.domain.params;

/**
 * upload/image, upload/video 的请求体：文件内容。
 */
public class ImageParams {
    /**
     * Both arrays start as null, and setting one leaves the other null.
     */
    private byte[] image;
    private byte[] video;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public byte[] getVideo() {
        return video;
    }

    public void setVideo(byte[] video) {
        this.video = video;
    }
}
