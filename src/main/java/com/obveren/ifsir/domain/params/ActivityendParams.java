/*
 * Plain string holder for _t, activity_id and type. Each stays null until its setter is called,
 * and no value is checked.
 */
package com.obveren.ifsir.domain.params;

public class ActivityendParams {
    private String _t;
    private String activity_id;
    /**
     * Free text; no allowed values are enforced here.
     */
    private String type;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
