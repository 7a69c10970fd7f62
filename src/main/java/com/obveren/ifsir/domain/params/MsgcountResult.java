/*
 * Response holder that extends BaseResult with a nested data object holding count and id.
 */
package com.obveren.ifsir.domain.params;

import com.obveren.ifsir.app.BaseResult;

/**
 * user/msgcount 的返回：count 是剩余可发消息数，id 是计数记录的 id（msgcountedit 用）。
 */
public class MsgcountResult extends BaseResult {
    /**
     * data is null until set, so a reader has to check it before calling getCount or getId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** data 部分 */
    public static class DataBean {
        /**
         * count is a String, so any numeric use needs parsing by the caller.
         */
        private String count;
        private String id;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
