/*
 * Plays one voice clip at a time through a single shared MediaPlayer and animates an ImageView
 * while it plays. Callers get the shared instance, set the idle and playing resources with
 * initResources, attach the view with setImageView, pass the clip's source to initPlayer, and then
 * call start. start resets the player, loads the source, starts the animation, and a prepared
 * listener starts playback. onCompletion restores the idle image and notifies the static
 * completion listener. stop halts the animation and playback but keeps the player for the next
 * clip.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

public class PlayVoiceConturll implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public MediaPlayer mediaPlayer = null;
    private static PlayVoiceConturll instance;
    /**
     * Image resource shown while no clip plays. It is static, so every caller shares the last
     * value set.
     */
    private static int img;
    /**
     * Resource shown during playback. startAnimation casts it to AnimationDrawable, so it must be
     * an animation resource.
     */
    private static int drawable;
    private String audioUrl; //音频文件路径
    private ImageView mImageView; // 动画按钮的载体
    private AnimationDrawable voiceAnimation = null;
    private static Context mContext;
    public static interface OnCompletionListener {
        public void onDoneCompletion();
    }

    private PlayVoiceConturll() {
    }

    public static OnCompletionListener onCompletionListener; // 音频播放完毕的监听器


    // 当前类的唯一实例
    public static synchronized PlayVoiceConturll getInstance(Context context) {
        // Only the first call's context is kept. Later contexts are ignored, and createPlayer uses
        // that first one.
        if (instance == null) {
            mContext = context;
            instance = new PlayVoiceConturll();
        }
        return instance;
    }

    public synchronized void initResources(int img, int drawable) {
        this.img = img;
        this.drawable = drawable;
    }
    public void createPlayer(int resId) {
        mediaPlayer = MediaPlayer.create(mContext, resId);
    }

    synchronized public void initPlayer(String audioUrl) {

        stopAnimation();// 停止上次播放的动画；

        // 目前播放的和现在网络的不同，直接释放现在播放的，并设置为null，重新播放；相同直接播放获取继续播放；
        if (this.audioUrl != null && !this.audioUrl.equals(audioUrl) && mediaPlayer != null
                && mediaPlayer.isPlaying()) {
            // A player is stopped and released here only when it is still playing a different
            // clip. A finished or paused player is kept and reset below.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        this.audioUrl = audioUrl;
        // mediaPlayer 已经在释放的时候设置为null了；
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);// 播放完成监听
        }
        // reset returns the player to its idle state so playNet can give it a new data source.
        mediaPlayer.reset();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);// 缓冲监听
        } catch (Exception e) {
        }
    }

    public void stop() {
        stopAnimation();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // 判断是是在播放
            mediaPlayer.stop();
        }
    }



    synchronized public void start() {
        // Position 0 means MyPreparedListener skips the seek, so every clip plays from its start.
        playNet(0);
    }


    /**
     * 通过onPrepared播放 缓冲完成
     */
    public void onPrepared(MediaPlayer mp) {
        mp.start();  // 开始播放
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    public void onCompletion(MediaPlayer mp) {
        stopAnimation();  // 播放完成后停止动画
        if (onCompletionListener != null) {
            onCompletionListener.onDoneCompletion();
            Log.e("mediaPlayer", "onCompletion");
        }
    }

    /**
     *  重新开始播放
     */
    synchronized private void playNet(int playPosition) {

        try {

            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);

            // prepare blocks the calling thread until the source is ready. Any failure in this
            // block is printed, and the animation is not started.
            mediaPlayer.prepare(); // 准备

            //使用setOnPreparedListener，缓冲完在播放
            mediaPlayer.setOnPreparedListener(new MyPreparedListener(playPosition));

            startAnimation(); // 开始动画的播放
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private final class MyPreparedListener implements MediaPlayer.OnPreparedListener {

        private int playPosition;

        public MyPreparedListener(int playPosition) {
            this.playPosition = playPosition;
        }

        public void onPrepared(MediaPlayer mp) {

            mediaPlayer.start();
            // The seek happens only for positive positions. For example, 3000 would jump 3000 ms
            // into the clip after starting.
            if (playPosition > 0)
                mediaPlayer.seekTo(playPosition);
        }

    }


    public void stopAnimation() {

        // Restores the idle image even when no animation is running, so the view looks stopped
        // after any call.
        if (mImageView != null)
            mImageView.setImageResource(img);

        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
    }


    synchronized public void startAnimation() {

        if (mImageView != null) {
            mImageView.setImageResource(drawable);
            // The current drawable is the animation just set from the drawable resource, and it is
            // kept so stopAnimation can stop it.
            voiceAnimation = (AnimationDrawable) mImageView.getDrawable();
            voiceAnimation.start();
        }
    }


    synchronized public void setImageView(ImageView imageView) {
        this.mImageView = imageView;
    }


    public static void setOnDoneCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public boolean isPalying(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            return true;
        }else{
            return false;
        }
    }
}
