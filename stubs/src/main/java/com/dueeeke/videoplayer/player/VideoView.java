// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player.VideoView): a player view over Android's
// MediaPlayer (shares the ExoMedia stand-in's player), with setUrl / start / pause / resume / release.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends com.devbrackets.android.exomedia.ui.widget.VideoView {
    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        setVideoPath(url);
    }

    public void resume() {
        start();
    }

    public void release() {
        stopPlayback();
    }
}
