/*
 * Wraps a response whose data holds a list of CommentsBean, reached through getData().getList().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import java.util.List;

/**
 * activity/commentlist 的返回结果。
 */
public class CommentListResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CommentsBean> list;

        public List<CommentsBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference directly, so the caller and this bean share the same
         * list and the same CommentsBean elements.
         */
        public void setList(List<CommentsBean> list) {
            this.list = list;
        }
    }
}
