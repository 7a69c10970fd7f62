/*
 * Reports a row action: its label, the row position and the data id.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

public interface OnChuChuangServiceCallBack {
    void onSuccess(String message,int position,String dataid);
}
