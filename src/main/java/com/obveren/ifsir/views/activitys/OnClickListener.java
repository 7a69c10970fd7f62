/*
 * Callback type that reports a click as a single int value.
 */
package com.obveren.ifsir.views.activitys;

public interface OnClickListener{
    public void onClick(int num);
}
