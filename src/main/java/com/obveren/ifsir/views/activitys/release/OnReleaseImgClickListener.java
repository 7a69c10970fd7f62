/*
 * Reports a plain click, or a delete of one position.
 */
package com.obveren.ifsir.views.activitys.release;

public interface OnReleaseImgClickListener {
    void onClick();
    void onDelete(int position);
}
