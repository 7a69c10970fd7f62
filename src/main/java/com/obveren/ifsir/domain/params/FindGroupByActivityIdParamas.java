/*
 * Holds one String, group_id, which stays null until setGroup_id is called; there is no _t field
 * here.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/getbygroup 的请求体。
 */
public class FindGroupByActivityIdParamas {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
