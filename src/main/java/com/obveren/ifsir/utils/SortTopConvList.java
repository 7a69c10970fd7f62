/*
 * Orders conversations ascending by the integer held in their extra string, so "2" sorts before
 * "5"; non-numeric text throws NumberFormatException.
 */
package com.obveren.ifsir.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortTopConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        // A null or empty extra on either side makes the pair tie.
        if (TextUtils.isEmpty(o1.getExtra()) || TextUtils.isEmpty(o2.getExtra())) {
            return 0;
        } else if (Integer.parseInt(o1.getExtra()) > Integer.parseInt(o2.getExtra())) {
            return 1;
        } else if (Integer.parseInt(o1.getExtra()) < Integer.parseInt(o2.getExtra())) {
            return -1;
        } else {
            return 0;
        }
    }
}
