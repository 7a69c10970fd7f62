/*
 * Callback whose onClick takes any number of int values, including none at all.
 */
package com.obveren.ifsir.listener;

public interface OnPinglunLintener {
    void onClick(int... value);
}
