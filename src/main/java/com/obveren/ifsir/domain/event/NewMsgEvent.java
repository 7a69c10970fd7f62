/*
 * Immutable event pairing an untyped message with an int count, both set only in the constructor.
 */
package com.obveren.ifsir.domain.event;

/**
 * 有新消息的事件。
 */
public class NewMsgEvent {
    private Object message;
    private int count;

    public NewMsgEvent(Object message, int count) {
        this.message = message;
        this.count = count;
    }

    public Object getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
