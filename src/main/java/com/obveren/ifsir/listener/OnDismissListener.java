/*
 * Callback that takes a single int value through onDissmiss.
 */
package com.obveren.ifsir.listener;

public interface OnDismissListener {
    void onDissmiss(int value);
}
