/*
 * Login state and user data that a page can read and write.
 */
package com.obveren.myutils.base;

/**
 * 页面读取、保存登录用户状态
 */
public interface IUserState {
    boolean isLogined();

    String getToken();

    Object getUserInfo();

    void setUserInfo(Object o);
}
