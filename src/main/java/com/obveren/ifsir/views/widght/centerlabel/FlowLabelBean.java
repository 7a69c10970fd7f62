/*
 * Mutable label data: display text, a selected flag toggled by FlowLabelLayout, and an id. The
 * one-argument constructor leaves id null, and click starts false unless the three-argument
 * constructor sets it.
 */
package com.obveren.ifsir.views.widght.centerlabel;

/**
 * 流式标签：文字、是否选中、服务端标签 id（本地固定标签没有 id）。
 */
public class FlowLabelBean {
    private String content;
    private boolean click;
    private String id;

    public FlowLabelBean(String content) {
        this.content = content;
    }

    public FlowLabelBean(String content, String id) {
        this.content = content;
        this.id = id;
    }

    public FlowLabelBean(String content, boolean click, String id) {
        this.content = content;
        this.click = click;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getId() {
        return id;
    }
}
