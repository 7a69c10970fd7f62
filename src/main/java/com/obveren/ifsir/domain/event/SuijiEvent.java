/*
 * Immutable event holding the sending Context and an int count, both fixed in the constructor.
 */
package com.obveren.ifsir.domain.event;

import android.content.Context;

/**
 * 随记选择数量变更的事件；activity 是发出事件的页面。
 */
public class SuijiEvent {
    /**
     * This keeps a strong reference to the Context for as long as the event object is alive.
     */
    private Context activity;
    private int count;

    public SuijiEvent(Context activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    public Context getActivity() {
        return activity;
    }

    public int getCount() {
        return count;
    }
}
