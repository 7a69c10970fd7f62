/*
 * Shows a list of image paths as ViewPager pages, each one a full-size, center-cropped ImageView.
 * addData appends paths and notifies the pager. instantiateItem builds a page on demand and loads
 * its image through GlideManager, and destroyItem removes that same view, which also serves as the
 * page key.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.obveren.ifsir.manager.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片地址列表的 ViewPager 适配器，每页一张铺满的图片。
 */
public class ImgPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> list = new ArrayList<>();

    public ImgPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so two calls show both lists in order.
     */
    public void addData(List<String> urls) {
        list.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call creates a new view, and pages are not reused.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideManager.loadPath(context, list.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
