/*
 * Holds the parsed upload/image or upload/video response: data carries an image string and a video
 * string, and whichever key a response omits stays null.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * upload/image、upload/video 的返回结果。
 */
public class ImageResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One shape serves both upload endpoints, so callers read the getter that matches the upload
     * they made.
     */
    public static class DataBean {
        private String image;
        private String video;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
