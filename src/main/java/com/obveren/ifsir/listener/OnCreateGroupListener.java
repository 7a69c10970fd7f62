/*
 * Callback that receives a single string result; JpushManager passes it the new group id.
 */
package com.obveren.ifsir.listener;

public interface OnCreateGroupListener {
    void onSuccess(String result);
}
