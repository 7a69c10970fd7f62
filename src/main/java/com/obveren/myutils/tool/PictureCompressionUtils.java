/*
 * Decodes an image from bytes or from a file path at reduced size. A first decode reads only the
 * width and height, calculateInSampleSize picks a power-of-two sample rate from them, and a second
 * decode loads pixels at that rate.
 */
package com.obveren.myutils.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标宽高采样解码图片，避免加载原图
 */
public class PictureCompressionUtils {

    public static Bitmap decodeSampledBitmapFromResource(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, no bitmap is allocated. Only outWidth and outHeight are
        // filled for the size calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This must be reset, or the second decode would also return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 取不小于目标宽高的最大 2 的幂采样率，如 2000x2000 缩到 500x500 时为 4
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // The rate doubles while halving again would still leave both sides at least the requested
        // size. Example: 1000x3000 to 300x300 stops at 2, because 1000/4 = 250 is below 300.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight
                && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
