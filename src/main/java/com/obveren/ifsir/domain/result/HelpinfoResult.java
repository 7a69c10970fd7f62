/*
 * Holds a response whose data wraps one info object with a single content string, read as
 * getData().getInfo().getContent().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * system/helpinfo 的返回结果。
 */
public class HelpinfoResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so it is null unless written by field access, and the chain can fail with a
         * NullPointerException at getInfo().getContent().
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * The only field in this chain below data that has a setter.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
