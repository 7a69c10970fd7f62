/*
 * Serializable pair of a media path and its tag list, where each tag is a nested Serializable with
 * a name and two float coordinates. Both levels must stay Serializable for the whole object to
 * serialize.
 */
package com.obveren.ifsir.domain.bean;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选中的一张图片或一个视频：path 是本地路径或地址，positionlist 是图上的标签。
 */
public class EditPhoneBean implements Serializable {
    private String path;
    /**
     * This starts as an empty list, so a new bean never returns null here. Calling
     * setPositionlist(null) can still make it null.
     */
    private List<PositionBean> positionlist = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<PositionBean> getPositionlist() {
        return positionlist;
    }

    public void setPositionlist(List<PositionBean> positionlist) {
        this.positionlist = positionlist;
    }

    /** 一个标签：x、y 是在图片上的比例位置（0.5 为中间） */
    public static class PositionBean implements Serializable {
        private String tagName;
        /**
         * These are fractions of the image size. For example, on an image 800 pixels wide, x = 0.5
         * maps to 400 pixels.
         */
        private float x;
        private float y;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
