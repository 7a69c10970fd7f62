package com.obveren.ifsir.views.widght.linelayout;

/**
 * 点击第 position 个标签。
 */
public interface OnLablesClickListener {
    void onClick(int position);
}
