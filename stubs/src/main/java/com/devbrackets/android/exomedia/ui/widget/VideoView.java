// Stand-in for ExoMedia 4.x VideoView (com.devbrackets.android.exomedia.ui.widget.VideoView): a video view that plays
// through Android's MediaPlayer onto a SurfaceView. start() before the video is prepared starts it once prepared.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.IOException;

/**
 * Errors reach no listener here, unlike ExoMedia's OnErrorListener: a bad source is only logged,
 * and the view stays unprepared.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private boolean prepared, playWhenReady;
    private OnPreparedListener preparedListener;
    private OnBufferUpdateListener bufferListener;
    private OnCompletionListener completionListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A file path or an http(s) URL. */
    public void setVideoPath(String path) {
        stopPlayback();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
            if (playWhenReady && !mp.isPlaying()) mp.start();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferListener != null) bufferListener.onBufferingUpdate(percent);
        });
        // No OnErrorListener is set on the MediaPlayer, so Android calls this listener after a
        // playback error as well, and onCompletion may also mean that the video failed.
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.onCompletion();
        });
        if (holder != null) player.setDisplay(holder);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("VideoView", "cannot play " + path, e);
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared && !player.isPlaying()) player.start();
    }

    public void pause() {
        playWhenReady = false;
        if (prepared) player.pause();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /** Plays again from the beginning. */
    public void restart() {
        if (!prepared) return;
        player.seekTo(0);
        start();
    }

    public void stopPlayback() {
        playWhenReady = false;
        prepared = false;
        if (player != null) player.release();
        player = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        bufferListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder created) {
        holder = created;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder destroyed) {
        holder = null;
        if (player != null) player.setDisplay(null);
    }
}
