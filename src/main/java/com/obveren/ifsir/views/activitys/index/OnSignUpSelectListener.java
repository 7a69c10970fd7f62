/*
 * Single callback receiving an html string together with an integer position.
 */
package com.obveren.ifsir.views.activitys.index;

public interface OnSignUpSelectListener {
    void onClick(String html, int position);
}
