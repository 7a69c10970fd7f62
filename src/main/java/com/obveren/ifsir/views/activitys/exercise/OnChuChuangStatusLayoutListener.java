/*
 * Declares void callbacks a host must implement: action notifications, an isme flag and a hand-off
 * of a status TextView and ImageView.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.widget.ImageView;
import android.widget.TextView;

public interface OnChuChuangStatusLayoutListener {
    void canyu();
    void tuikuan();
    void startChuChuang();
    void EndChuChuang();
    void onShuaZiClick();
    void onIsMe(boolean isme);
    void onGetShuaZiView(TextView mStatusTextView, ImageView shuaziImage);
    void xiajia();
    void shangjia();
    void wanCheng();
    void pingjia();
    void kefu();
    void onComment();
}
