/*
 * Request holder with a token, an activity id and a list of raw maps.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;
import java.util.HashMap;

/**
 * activity/appraise 的请求体；appraises 每项是一条对参与者的评价。
 */
public class AppraiseParams {
    private String _t;
    private String activity_id;
    /**
     * Raw HashMap elements carry no key or value types, so this class checks no map's entries, and
     * a mistyped key still compiles.
     */
    private List<HashMap> appraises;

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

    public List<HashMap> getAppraises() {
        return appraises;
    }

    public void setAppraises(List<HashMap> appraises) {
        this.appraises = appraises;
    }
}
