package com.obveren.ifsir.views.activitys.release.editphone.utils;

import android.content.Context;
import android.widget.ImageView;

import com.obveren.ifsir.manager.glide.GlideManager;

public class ImageLoader {

	/**
	 * 使用Glide加载图片
	 * @param context 上下文对象
	 * @param path 图片路径
	 * @param imageView 控件
	 */
	public static void loadImage(Context context, String path, ImageView imageView) {

		// Every call goes unchanged to GlideManager.loadPath.
		GlideManager.loadPath(context, path, imageView);
	}
}
