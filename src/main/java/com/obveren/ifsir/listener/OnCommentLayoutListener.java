/*
 * Callback for comment clicks, reply clicks that carry a position and an int value, and deletion.
 */
package com.obveren.ifsir.listener;

public interface OnCommentLayoutListener {
    void onCommentClick(int position);
    void onReplyClick(int position, int commentData);
    void onDelete();
}
