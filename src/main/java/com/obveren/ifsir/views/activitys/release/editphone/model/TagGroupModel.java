/*
 * Describes one tag group on a picture: its tags and its dot position as fractions of the image's
 * width and height. The tag list starts empty and has no setter, so callers add tags to the list
 * returned by getTags.
 */
package com.obveren.ifsir.views.activitys.release.editphone.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上的一组标签：圆点位置（占图片宽高的比例，0.5 为正中）和它的标签
 */
public class TagGroupModel {
    private List<Tag> tags = new ArrayList<>();
    private float percentX;
    private float percentY;

    public List<Tag> getTags() {
        return tags;
    }

    public float getPercentX() {
        return percentX;
    }

    public void setPercentX(float percentX) {
        this.percentX = percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    public void setPercentY(float percentY) {
        this.percentY = percentY;
    }

    /**
     * 一个标签的文字
     */
    public static class Tag {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
