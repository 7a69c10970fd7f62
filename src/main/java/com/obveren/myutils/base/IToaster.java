/*
 * A page or dialog that can show a short text message.
 */
package com.obveren.myutils.base;

/**
 * 能弹出提示的页面
 */
public interface IToaster {
    void showToast(String s);
}
