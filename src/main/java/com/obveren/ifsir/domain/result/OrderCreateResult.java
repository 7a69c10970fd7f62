/*
 * Models a response whose DataBean carries one id string, read with getData().getId().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * dynamics/commentreply、activity/comment、topic/handaccountreply、display/apply 的返回结果。
 */
public class OrderCreateResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set or filled, so check both getData() and the id before use.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
