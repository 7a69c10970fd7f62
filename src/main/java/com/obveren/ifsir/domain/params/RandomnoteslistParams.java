/*
 * Holds an int page pn and an activity_id string. Unlike most parameter classes here, it has no _t
 * field.
 */
package com.obveren.ifsir.domain.params;

public class RandomnoteslistParams {
    private int pn;
    private String activity_id;//活动id

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
