/*
 * Wraps one Context passed to the constructor; no setter exists to replace it.
 */
package com.obveren.ifsir.domain.event;

import android.content.Context;

public class RefashShequEvent {

    private Context context;

    public RefashShequEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
