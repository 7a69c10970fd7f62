/*
 * Shows images full screen in a dialog that holds a ViewPager, and shrinks local images on a
 * background thread before they are used elsewhere. startImg builds the pager, whose adapter
 * creates one ImageView per page, loads it with Glide and dismisses the dialog on tap. compress
 * walks the paths on a new thread, sends each local one through compressFile and delivers the list
 * on the UI thread through OnImgMangerListener.
 */
package com.obveren.ifsir.manager.bigimg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.PictureCompressionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大图查看（全屏、左右滑动、点一下关闭）和发布前的图片压缩。
 */
public class ImgManger {
    /** 压缩后图片的最大宽高 */
    private static final int MAX_WIDTH = 1080, MAX_HEIGHT = 1920;

    public static void startImg(Context context, String url) {
        // Single-image form: wraps url in an immutable one-element list and opens at page 0.
        startImg(context, Collections.singletonList(url), 0);
    }

    /**
     * 全屏显示 list 的图片，从第 position 张开始
     */
    public static void startImg(Context context, final List<String> list, int position) {
        // A null or empty list returns without showing anything, so the clamp further down only
        // runs when size is at least 1.
        if (list == null || list.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackground(new ColorDrawable(Color.BLACK));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the live list; ViewPager throws IllegalStateException if the count changes
                // without notifyDataSetChanged, so the caller must not modify the list while the
                // viewer is open.
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView that instantiateItem returns, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole viewer through the dialog captured from the
                // enclosing method.
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(container.getContext()).load(list.get(i)).fitCenter().into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Removes the view that instantiateItem added, so pages scrolled out of range do
                // not pile up in the container.
                container.removeView((View) object);
            }
        });
        // Clamps position into 0..size-1: with 3 images, 5 becomes 2 and -1 becomes 0.
        pager.setCurrentItem(Math.max(0, Math.min(position, list.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    public static void compress(Activity activity, String path, OnImgMangerListener listener) {
        // Single-path form: wraps path in a one-element list, so the listener still receives a
        // list of size one.
        compress(activity, Collections.singletonList(path), listener);
    }

    /**
     * 在后台把本地图片缩到 1080x1920 以内并存成 JPEG（质量 80）放到项目目录，完成后在主线程回调压缩后的路径，
     * 顺序不变。网络地址（http 开头）和读不出的图片原样返回。
     */
    public static void compress(final Activity activity, final List<String> paths, final OnImgMangerListener listener) {
        new Thread(() -> {
            // Runs on the worker thread, once per batch and before any compressFile call writes a
            // file.
            FileUtil.createProjectDirection();
            final List<String> result = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                // Produces one output per input at the same index: null stays null, and anything
                // starting with http (which also covers https) passes through unchanged. For a web
                // address followed by a local path, index 0 is returned as given and index 1
                // becomes the new file path, or the original on failure.
                result.add(path == null || path.startsWith("http") ? path : compressFile(path, i));
            }
            // The listener runs once on the UI thread after every path is handled, including with
            // an empty list, where it receives an empty result.
            activity.runOnUiThread(() -> listener.onSuccess(result));
        }).start();
    }

    private static String compressFile(String path, int index) {
        // Decoding is bounded by MAX_WIDTH and MAX_HEIGHT; when decoding yields null, the original
        // path is returned and nothing is written.
        Bitmap bitmap = PictureCompressionUtils.decodeSampledBitmapFromResource(path, MAX_WIDTH, MAX_HEIGHT);
        if (bitmap == null) {
            return path;
        }
        // The millisecond time plus the index keeps names distinct within one batch, even when
        // several files are written in the same millisecond: compress_<millis>_0.jpg,
        // compress_<millis>_1.jpg.
        File file = FileUtil.getFile("compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (Exception e) {
            // Any failure while opening or writing the file returns the original path, so the
            // output list still has one entry per input.
            return path;
        } finally {
            // Runs after the return value is computed in both branches; the bitmap is not needed
            // once it is written, and recycling frees its pixel memory.
            bitmap.recycle();
        }
    }
}
