package com.obveren.ifsir.manager.glide;

import java.io.File;

/**
 * Receives the file Glide stored for a download-only request, or onError once if the download
 * fails; by default a failure is ignored.
 */
public interface OnBitmapLoadFileSuccess {
    void onSuccess(File file);

    default void onError() {
    }
}
