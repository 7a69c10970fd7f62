// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia.listener): reports how much of the video is buffered.
package com.devbrackets.android.exomedia.listener;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
