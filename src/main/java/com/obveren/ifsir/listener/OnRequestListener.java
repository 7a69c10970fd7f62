/*
 * Callback pair for a request: onSuccess with an untyped result object, or onError with nothing.
 */
package com.obveren.ifsir.listener;

public interface OnRequestListener {
    void onSuccess(Object data);
    void onError();
}
