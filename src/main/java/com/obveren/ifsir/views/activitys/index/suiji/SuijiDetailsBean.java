/*
 * Plain serializable holder for one cell of a note's grid, with a getter and setter for each field
 * and no logic between them.
 */
package com.obveren.ifsir.views.activitys.index.suiji;

import java.io.Serializable;

/**
 * 随记网格里的一格：一张图片，或一个视频（imgPath 是封面）。parentId 是所属随记的 id；
 * me 表示是当前用户的随记；zhuanFa 表示处于选择状态（可勾选），select 表示已勾选。
 * 要放进 Intent 传给 MeSuijiDetailsActivity，所以是 Serializable
 */
public class SuijiDetailsBean implements Serializable {
    private String imgPath;
    private String videoPath;
    private String parentId;
    /**
     * All four flags default to false, so a new cell is an image that is not the user's, not
     * selectable and not ticked until a caller sets them.
     */
    private boolean video;
    private boolean me;
    private boolean zhuanFa;
    /**
     * Nothing here clears select when zhuanFa is switched off, so a caller leaving selection mode
     * has to reset both itself.
     */
    private boolean select;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public boolean isZhuanFa() {
        return zhuanFa;
    }

    public void setZhuanFa(boolean zhuanFa) {
        this.zhuanFa = zhuanFa;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
