/*
 * Holds _t and display_id as strings. display_id is its only other field and stays null until set.
 */
package com.obveren.ifsir.domain.params;

public class ChuchuangYudingParams {
    private String _t;
    private String display_id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getDisplay_id() {
        return display_id;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }
}
