/*
 * Two argument-free callbacks, onEdit and onDelete, for the implementer to handle.
 */
package com.obveren.ifsir.views.activitys.index;

public interface OnSharDialogListener {
    void onEdit();

    void onDelete();
}
