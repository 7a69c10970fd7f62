/*
 * Orders JPush IM conversations newest first by last message time: a later date compares as
 * smaller so it sorts ahead, and equal dates tie.
 */
package com.obveren.ifsir.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        if (o1.getLastMsgDate() > o2.getLastMsgDate()) {
            return -1;
        } else if (o1.getLastMsgDate() < o2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
