/*
 * Request holder linking a group_id to an activity_id or a display_id. All fields are Strings that
 * start as null.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/groupcreate 的请求体：活动或橱窗的聊天群。
 */
public class GroupcreateParams {
    private String _t;
    /**
     * Nothing in the class forces exactly one of activity_id and display_id to be set, so both may
     * be filled or both left null.
     */
    private String activity_id;
    private String display_id;
    private String group_id;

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

    public String getDisplay_id() {
        return display_id;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
