/*
 * Keeps one shared MediaPlayer that plays one clip at a time and animates the bound icon while
 * playing. Call initPlayer with a path, which resets the player, then start, which sets the source
 * and prepares asynchronously; onPrepared begins playback only while the playing flag is still
 * set. The playing flag and the icon's frame animation move together: start turns both on, and
 * stop, completion and errors turn both off.
 */
package com.obveren.ifsir.utils.yuyin.playyuyin;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

/**
 * 全局一个的语音播放器（本地文件或网络地址），播放时让设置的图标动起来（图标的图片或背景是帧动画时）。
 */
public class PlayerUtils implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static PlayerUtils instance;
    private MediaPlayer mediaPlayer;
    private ImageView imageView;
    private String path;
    /**
     * True from start until stop, completion or an error, including the time spent preparing.
     */
    private boolean playing;

    private PlayerUtils() {
    }

    public static synchronized PlayerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerUtils();
        }
        return instance;
    }

    /** 播放时做动画的图标 */
    public void setImageView(ImageView imageView) {
        // Stops the previous icon and returns it to its first frame, or it would keep animating
        // after the switch.
        animation(false);
        this.imageView = imageView;
    }

    /** 准备播放 path，start 开始 */
    public void initPlayer(String path) {
        this.path = path;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        // Each start needs a preceding initPlayer: reset puts the player back to idle, the only
        // state setDataSource accepts.
        mediaPlayer.reset();
        playing = false;
    }

    public void start() {
        if (mediaPlayer == null || path == null) {
            return;
        }
        try {
            mediaPlayer.setDataSource(path);
            playing = true;
            animation(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("PlayerUtils", "play failed: " + e.getMessage());
            stop();
        }
    }

    public void stop() {
        playing = false;
        animation(false);
        if (mediaPlayer != null) {
            // reset instead of release keeps the same player for the next initPlayer.
            mediaPlayer.reset();
        }
    }

    public boolean isPalying() {
        return playing;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (playing) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playing = false;
        animation(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    private void animation(boolean start) {
        if (imageView == null) {
            return;
        }
        for (Drawable drawable : new Drawable[]{imageView.getDrawable(), imageView.getBackground()}) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) drawable;
                if (start) {
                    animation.start();
                } else {
                    animation.stop();
                    // Frame 0 restores the icon's resting image.
                    animation.selectDrawable(0);
                }
            }
        }
    }
}
