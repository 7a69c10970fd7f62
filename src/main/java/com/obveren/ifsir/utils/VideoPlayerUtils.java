/*
 * Collects display details for one video: a first-frame thumbnail saved to a file, name and title,
 * size and duration. getFrameAtTime reads the frame and metadata through a MediaMetadataRetriever
 * opened on the uri, but takes name, title and size from the separate path, then packs everything
 * into a VideoPlayerInfoBean. getFormatSize builds a readable size string that is only logged.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.obveren.myutils.tool.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class VideoPlayerUtils {

    public static VideoPlayerUtils.VideoPlayerInfoBean getFrameAtTime(Context mContext, Uri uri, String path){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
        VideoPlayerInfoBean bean = new VideoPlayerInfoBean();
        // Any throwable from here on, such as missing or non-numeric metadata reaching parseInt,
        // is caught at the bottom, which releases the retriever and rethrows the original
        // throwable.
        retr.setDataSource(mContext, uri);
        Bitmap bitmap = retr.getFrameAtTime(0);
        int with = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        bitmap = Bitmap.createScaledBitmap(bitmap,with, height, true);

        try
        {
            File file = FileUtil.getFile(System.currentTimeMillis()+".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // The thumbnail path is stored only when compress reports success; if the file cannot
            // be opened, the FileNotFoundException is printed and the bean is still returned,
            // without a frame path.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
            {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                bean.setFrameAtTime(file.getAbsolutePath());
            }
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        File file = new File(path);
        bean.setName(file.getName());
        bean.setTitle(FileUtil.getFileNameWithoutSuffix(file));
        String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String text = getFormatSize(file.length());
        // Integer division truncates to whole megabytes before the cast, e.g. 1,572,864 bytes (1.5
        // MB) gives 1.0; text holds the two-decimal form but only reaches the log.
        double coreSize = (int) (file.length() / 1024 / 1024);
        bean.setSize(coreSize);
        Log.e("sssssssssssssssssss",text+"     "+coreSize);
        // Duration metadata is in milliseconds: 125,400 ms → 125 s → "2:05". Minutes are not
        // folded into hours, so 3,725 s gives "62:05".
        int sec = Integer.parseInt(duration) / 1000;
        bean.setDuration(String.format("%d:%02d", sec / 60, sec % 60));
        retr.release();
        return bean;
        } catch (Throwable t) {
            try {
                retr.release();
            } catch (Throwable ignored) {
            }
            // sneakyThrow never returns; writing throw in front lets the compiler treat this line
            // as the end of the method.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions (e.g. from release()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * size holds whole megabytes, FrameAtTime the thumbnail file path or null when none was
     * written, title the file name without its suffix, and duration an m:ss string.
     */
    public static class VideoPlayerInfoBean{
        private double size;
        private String FrameAtTime;
        private String title;
        private String name;
        private String duration;

        public double getSize() {
            return size;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrameAtTime() {
            return FrameAtTime;
        }

        public void setFrameAtTime(String frameAtTime) {
            FrameAtTime = frameAtTime;
        }
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

    }

    /**
     * Divides by 1024 per step and stops at the first unit whose value is below 1024, rounding
     * half-up to two decimals; e.g. 1,536 bytes → 1.5 → "1.50KB". Under 1024 bytes the raw double
     * is printed, so 512 bytes reads "512.0B".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size/1024;
        if(kiloByte < 1) {

            return size + "B";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";

    }
}
