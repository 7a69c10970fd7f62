/*
 * Holds the parsed index/tag response, where data is itself a list of id and tag pairs rather than
 * an object wrapping one.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * index/tag 的返回结果。
 */
public class IndexTagResult extends BaseResult {
    /**
     * Callers iterate getData() directly; it is null, not empty, when the response has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
