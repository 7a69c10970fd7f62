/*
 * Plugs Glide into the image picker library's ImageLoader interface. Thumbnails and previews load
 * the same way, straight from the path, using the view's own context. Memory clearing goes through
 * the application context, since no view is at hand there.
 */
package com.obveren.ifsir.manager.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.obveren.ifsir.app.CustomApplication;

public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        //1.此处使用Glide加载图片
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        //加载预览大图
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        //2.在这里实现Glide的内存清理工作
        Glide.get(CustomApplication.getContext()).clearMemory();
    }
}
