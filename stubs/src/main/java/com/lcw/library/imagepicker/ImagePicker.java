// Stand-in for ImagePicker (com.lcw.library.imagepicker.ImagePicker): the builder the app chains to open the picker
// screen (activity.ImagePickerActivity), which lists the device's images / videos from MediaStore and returns the
// chosen paths in the result extra "selectItems" (ArrayList<String>).
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private final ConfigManager config = ConfigManager.getInstance();

    /** Each chain starts from the defaults; the shared selection (ConfigManager.getImagePaths) is kept. */
    public static ImagePicker getInstance() {
        ConfigManager c = INSTANCE.config;
        c.title = null;
        c.showImage = true;
        c.showVideo = true;
        c.singleType = false;
        c.avatar = false;
        c.maxCount = 1;
        c.time = 0;
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        config.title = title;
        return this;
    }

    /** No camera entry is offered (the app takes photos through its own recorder). */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        config.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        config.showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    /** true: images and videos are not mixed, and a video is picked alone. */
    public ImagePicker setSingleType(boolean singleType) {
        config.singleType = singleType;
        return this;
    }

    /** true: a tap on an item returns it at once (picking an avatar). */
    public ImagePicker setIsAvatar(boolean isAvatar) {
        config.avatar = isAvatar;
        return this;
    }

    /** Longest video offered, in seconds. */
    public ImagePicker setTime(int seconds) {
        config.time = seconds;
        return this;
    }

    /** The selection to start with; null starts empty. */
    public ImagePicker setImagePaths(ArrayList<String> paths) {
        config.getImagePaths().clear();
        if (paths != null) config.getImagePaths().addAll(paths);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        config.imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
