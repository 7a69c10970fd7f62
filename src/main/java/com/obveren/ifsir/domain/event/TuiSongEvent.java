/*
 * Immutable event with one int type, fixed in the constructor.
 */
package com.obveren.ifsir.domain.event;

/**
 * 推送或消息数变更的事件；type 是消息种类。
 */
public class TuiSongEvent {
    private int type;

    public TuiSongEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
