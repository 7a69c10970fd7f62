/*
 * Holds _t and bg_img. The image address is stored as given, with no check that it is present or
 * well formed.
 */
package com.obveren.ifsir.domain.params;

public class ChangebgParams {
    private String _t;
    private String bg_img;//背景图片地址

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }
}
