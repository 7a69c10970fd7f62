/*
 * Plain data holder read by NineGridView when it builds cells and by NineGridViewClickAdapter when
 * a cell is tapped; it has no logic beyond its getters and setters.
 */
package com.obveren.ifsir.views.widght.jiugongge;

/**
 * 九宫格中的一张图：缩略图、大图地址；click 为 false 时这是视频封面，点击播放 videoPath。
 */
public class ImageInfo {
    private String thumbnailUrl;
    private String bigImageUrl;
    /**
     * Defaults to true, so an item is treated as an image unless setClick(false) marks it as a
     * video.
     */
    private boolean click = true;
    private String videoPath;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
