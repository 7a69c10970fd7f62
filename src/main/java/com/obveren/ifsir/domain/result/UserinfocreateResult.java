/*
 * Holds the user/userinfocreate response, whose data carries only an id string; data is null until
 * set, so callers must check it before calling getId().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * user/userinfocreate 的返回结果。
 */
public class UserinfocreateResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
