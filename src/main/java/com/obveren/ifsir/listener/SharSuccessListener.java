/*
 * Callback that reports success along with an int platform value.
 */
package com.obveren.ifsir.listener;

public interface SharSuccessListener {
    void onSuccess(int platform);
}
