/*
 * Declares void callbacks for a host: action notifications, onGone and onVisibility calls, an isme
 * flag and a status TextView and ImageView hand-off.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.widget.ImageView;
import android.widget.TextView;

public interface OnExerciseStatusLayoutListener {
    void onisMe(boolean isme);
    void onQrcode();
    void onStartActivity();
    void onCanyuActivity();
    void onPingjia();
    void onGetShuaZiView(TextView mStatusTextView, ImageView shuaziImage);
    void onShuaZiClick();
    void onGone();
    void onVisibility();
    void onFinishActivity();
    void onComment();
}
