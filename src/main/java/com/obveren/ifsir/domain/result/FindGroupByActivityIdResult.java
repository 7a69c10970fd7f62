/*
 * Holds a response whose data is a single object with classify and id strings, not a list.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * activity/getbygroup 的返回结果。
 */
public class FindGroupByActivityIdResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields have getters and setters, and either may be null when absent.
     */
    public static class DataBean {
        /**
         * A String, so compare it with equals rather than ==.
         */
        private String classify;
        private String id;

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
