/*
 * Holds a response payload: getData() returns a DataBean that carries a UserBean and a string
 * named _t.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.UserBean;

/**
 * user/login 的返回结果。
 */
public class LoginResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Has a getter but no setter, so code in this class can only read it.
         */
        private UserBean user;
        private String _t;

        public UserBean getUser() {
            return user;
        }

        public String get_t() {
            return _t;
        }

        public void set_t(String _t) {
            this._t = _t;
        }
    }
}
