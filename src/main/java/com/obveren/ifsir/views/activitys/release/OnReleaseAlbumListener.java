/*
 * onPhoto opens the media picker, onTackVideo opens the video recorder.
 */
package com.obveren.ifsir.views.activitys.release;

public interface OnReleaseAlbumListener {
    void onPhoto();
    void onTackVideo();
}
