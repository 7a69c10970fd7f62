/*
 * Callback that yields a UserBean on success, or an error message string on failure.
 */
package com.obveren.ifsir.listener;

import com.obveren.ifsir.domain.bean.UserBean;

public interface OnUserInfoListener {
    void onSuccess(UserBean userBean);
    void onError(String ThrowMsg);
}
