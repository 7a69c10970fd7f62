/*
 * Holds _t, an activity_title, an activity_id and an img_or_video list typed Object, so entries of
 * any type fit. Every field starts null.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

public class CreateSuiJiParams {
    private String _t;
    private String activity_title;
    private List<Object> img_or_video;
    private String activity_id;

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public List<Object> getImg_or_video() {
        return img_or_video;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setImg_or_video(List<Object> img_or_video) {
        this.img_or_video = img_or_video;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
