/*
 * One option whose text is fixed at construction, with a mutable list position and a mutable
 * selection flag.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 下拉或网格里的一个选项。
 */
public class IndexDownBean {
    private String content;
    /**
     * position defaults to 0 and select to false until set. content has no setter, so it is the
     * only field fixed after construction.
     */
    private int position;
    private boolean select;

    public IndexDownBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
