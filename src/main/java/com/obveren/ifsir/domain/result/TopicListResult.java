/*
 * Holds the topic/list response: data.list reuses ClassifylistResult.DataBean.TopicsBean as its
 * entry type, so topic entries here have exactly the fields defined there and change with it.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * topic/list 的返回结果。
 */
public class TopicListResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ClassifylistResult.DataBean.TopicsBean> list;

        public List<ClassifylistResult.DataBean.TopicsBean> getList() {
            return list;
        }

        public void setList(List<ClassifylistResult.DataBean.TopicsBean> list) {
            this.list = list;
        }
    }
}
