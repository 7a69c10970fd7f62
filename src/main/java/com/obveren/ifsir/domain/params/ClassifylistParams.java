/*
 * Request holder with an id String and an int page number. When left unset, pn is 0 and id is
 * null.
 */
package com.obveren.ifsir.domain.params;

/**
 * topic/classifylist 的请求体；首次加载时不设任何字段。
 */
public class ClassifylistParams {
    private String id;
    private int pn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
