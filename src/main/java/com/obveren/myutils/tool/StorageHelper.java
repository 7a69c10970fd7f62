/*
 * Gives the absolute path of the primary external storage directory, which FileUtil uses as the
 * root of its project folder.
 */
package com.obveren.myutils.tool;

import android.os.Environment;

/**
 * 存储路径
 */
public class StorageHelper {
    /**
     * @return 外部存储根目录
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
