/*
 * Callback for GlideManager's bitmap fetches: the decoded bitmap on success, or a drawable passed
 * to error.
 */
package com.obveren.ifsir.manager.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface OnBitmapLoadPathSuccess {
    void onSuccess(Bitmap bitmap);

    void error(Drawable drawable);
}
