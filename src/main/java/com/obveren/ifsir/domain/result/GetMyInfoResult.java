/*
 * Holds a response whose data wraps one UserBean, read as getData().getUser().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.UserBean;

/**
 * user/info 的返回结果。
 */
public class GetMyInfoResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so it stays null unless written by field access; check it before use.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }
}
