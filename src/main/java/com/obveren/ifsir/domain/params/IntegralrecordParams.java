/*
 * Holds _t and a page value pn kept as a string, unlike the int pn used by BrowserecordParams.
 */
package com.obveren.ifsir.domain.params;

public class IntegralrecordParams {

    private String _t;
    private String pn;//页


    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
