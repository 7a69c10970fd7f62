/*
 * Immutable wrapper around one option's text, set once in the constructor and having no setter.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 投诉原因的一个选项。
 */
public class SelectMemberBean {
    private String content;

    public SelectMemberBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
