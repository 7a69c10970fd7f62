package com.obveren.ifsir.manager.glide;

import java.io.File;

/**
 * Receives the file Glide stored for a download-only request; it is called only on success.
 */
public interface OnBitmapLoadFileSuccess {
    void onSuccess(File file);
}
