/*
 * Holds a response whose data carries one avatar string, read as getData().getAvatar().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * activity/groupcreate 的返回结果。
 */
public class GroupcreateResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the data block or the field is absent, so check getData() first.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
