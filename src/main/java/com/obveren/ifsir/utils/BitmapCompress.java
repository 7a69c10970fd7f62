/*
 * Process-wide LruCache of bitmaps keyed by URL. The synchronized newIntence creates it lazily,
 * sized in kilobytes to an eighth of the VM's maximum heap.
 */
package com.obveren.ifsir.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按地址缓存图片的内存缓存（最多占用可用内存的 1/8），全局一份。
 */
public class BitmapCompress {
    private static BitmapCompress instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCompress() {
        // Capacity and sizeOf both count kilobytes. For example, a 256 MB heap gives 32768 KB, and
        // least recently used bitmaps are evicted once their total exceeds that.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCompress newIntence() {
        if (instance == null) {
            instance = new BitmapCompress();
        }
        return instance;
    }

    /**
     * @return 该地址缓存的图片，没有时为 null
     */
    public Bitmap getBitmap(String url) {
        // Null URLs are screened here and in putBitmap because LruCache rejects null keys and
        // values.
        return url == null ? null : cache.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }
}
