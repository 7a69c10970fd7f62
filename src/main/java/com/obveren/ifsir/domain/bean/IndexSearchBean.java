/*
 * Holds a list of LineBreakBean labels; the list stays null until the setter is called.
 */
package com.obveren.ifsir.domain.bean;

import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;

import java.util.List;

public class IndexSearchBean {
    private List<LineBreakBean> lables;

    public List<LineBreakBean> getLables() {
        return lables;
    }

    public void setLables(List<LineBreakBean> lables) {
        this.lables = lables;
    }
}
