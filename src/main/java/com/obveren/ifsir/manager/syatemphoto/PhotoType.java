/*
 * Request codes for the PhotoManager intents, distinct values 0 to 4; PhotoActivity uses its own
 * codes 101 to 103 instead.
 */
package com.obveren.ifsir.manager.syatemphoto;

public class PhotoType {
    /**
     * 相机拍摄裁剪
     */
    public static final int REQUEST_TAKE_PICTURE_CUT = 0;
    /**
     * 头像裁剪
     */
    public static final int REQUEST_CUTTING = 2;
    /**
     * 相册裁剪
     */
    public static final int REQUEST_SELECT_ALBUM_CUT = 1;
    /**
     * 相机拍摄
     */
    public static final int REQUEST_TAKE_PICTURE = 3;
    /**
     * 相册
     */
    public static final int REQUEST_SELECT_ALBUM = 4;
}
