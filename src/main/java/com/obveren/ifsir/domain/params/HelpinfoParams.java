/*
 * Holds one String id, null until set; there is no _t field.
 */
package com.obveren.ifsir.domain.params;

/**
 * system/helpinfo 的请求体。
 */
public class HelpinfoParams {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
