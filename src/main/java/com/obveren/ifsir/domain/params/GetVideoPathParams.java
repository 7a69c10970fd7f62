/*
 * Carries one String, vid, unchanged from setter to getter; it starts as null.
 */
package com.obveren.ifsir.domain.params;

/**
 * index/getvodurl 的请求体。
 */
public class GetVideoPathParams {
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
