/*
 * Classifies a path as video by the extension after its last dot, compared case-insensitively
 * against a fixed set.
 */
package com.obveren.ifsir.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 按文件后缀区分图片和视频
 */
public class MediaFile {
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "mov", "wmv", "asf", "flv", "mpg", "mpeg"));

    /**
     * @return path 的后缀是视频格式时为 true，如 "/sdcard/a.MP4"
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // Locale.ROOT keeps the lowercasing independent of the device language. A path with no
        // dot, or one ending in a dot, is not treated as video.
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
