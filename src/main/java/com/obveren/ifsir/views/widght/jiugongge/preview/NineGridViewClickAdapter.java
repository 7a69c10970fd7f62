/*
 * Holds the list that a NineGridView builds its cells from and decides what a tap on a cell index
 * does: a video cover starts video playback, and an image opens the image viewer at that index.
 */
package com.obveren.ifsir.views.widght.jiugongge.preview;

import android.content.Context;

import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格的数据与点击：点图片打开大图浏览（从点的那张开始）；视频封面（isClick 为 false）打开视频播放。
 */
public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(int index) {
        ImageInfo info = imageInfo.get(index);
        if (!info.isClick()) {
            VideoPlayActivity.start(context, info.getVideoPath());
            return;
        }
        List<String> urls = new ArrayList<>();
        // Every item's big image URL goes into the list, video entries included, so the index
        // still points at the tapped item.
        for (ImageInfo image : imageInfo) {
            urls.add(image.getBigImageUrl());
        }
        ImgManger.startImg(context, urls, index);
    }
}
