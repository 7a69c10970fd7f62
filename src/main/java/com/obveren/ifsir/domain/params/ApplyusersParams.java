/*
 * Same shape as ApplylistActivityParams: _t plus activity_id, both unvalidated strings that
 * default to null.
 */
package com.obveren.ifsir.domain.params;

public class ApplyusersParams {
    private String _t;
    private String activity_id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
