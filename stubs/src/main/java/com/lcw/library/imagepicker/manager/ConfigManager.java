// Stand-in for ImagePicker (com.lcw.library.imagepicker.manager.ConfigManager): the shared picker settings, and the
// selection (image paths) that a picker starts with and that it keeps after a pick.
package com.lcw.library.imagepicker.manager;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final ArrayList<String> imagePaths = new ArrayList<>();
    public String title;
    public boolean showImage, showVideo, singleType, avatar;
    public int maxCount, time;
    public ImageLoader imageLoader;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
}
