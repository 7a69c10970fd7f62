/*
 * Holds the index/refresh response, whose data.v carries a code and a url; both are plain Strings,
 * so comparing code with a local value is a string comparison, not a numeric one.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * index/refresh 的返回结果。
 */
public class WelcomeResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * v has no setter and stays null unless filled by reflection, so check getV() before
         * reading code or url.
         */
        private VBean v;

        public VBean getV() {
            return v;
        }

        public static class VBean {
            private String code;
            private String url;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
