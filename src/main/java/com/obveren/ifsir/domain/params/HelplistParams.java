/*
 * Holds one String pn, null until set; there is no _t field.
 */
package com.obveren.ifsir.domain.params;

/**
 * system/helplist 的请求体。
 */
public class HelplistParams {
    private String pn;

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
