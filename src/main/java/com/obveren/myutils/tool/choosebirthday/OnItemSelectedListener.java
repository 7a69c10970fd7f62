/*
 * Receives the index of an item that was chosen. LoopView calls it each time a scroll settles on a
 * row.
 */
package com.obveren.myutils.tool.choosebirthday;

/**
 * 选中某一项（LoopView 停止滚动、列表点击等）时回调，index 为下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
