/*
 * Data behind one label in LineBreakLayout; the selected flag starts false and is only stored
 * here.
 */
package com.obveren.ifsir.views.widght.linelayout;

/**
 * 换行标签（搜索历史、评价标签）：文字与是否选中。
 */
public class LineBreakBean {
    private String content;
    private boolean select;

    public LineBreakBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
