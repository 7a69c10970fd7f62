/*
 * Collects _t, tags, explain and an img_or_video list. The list is typed Object so it can hold any
 * element type, and it stays null until setImg_or_video is called.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

public class AuthenticationParams {
    private String _t;
    private String tags;//认证标签
    private String explain;//认证详情
    /**
     * The caller's list reference is stored as given, so later changes to that list show up here.
     */
    private List<Object>img_or_video;//认证照片

    public List<Object> getImg_or_video() {
        return img_or_video;
    }

    public void setImg_or_video(List<Object> img_or_video) {
        this.img_or_video = img_or_video;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
