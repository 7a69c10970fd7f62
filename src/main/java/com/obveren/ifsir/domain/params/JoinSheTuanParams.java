/*
 * Holds _t and community_id, both strings that stay null until set and are not checked.
 */
package com.obveren.ifsir.domain.params;

public class JoinSheTuanParams {

    private String _t;
    private String community_id;//社团id

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }
}
