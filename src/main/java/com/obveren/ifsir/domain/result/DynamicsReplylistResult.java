/*
 * Holds a response whose data lists replies as CommentsBean objects, reached through
 * getData().getReplys().
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import java.util.List;

/**
 * activity/replylist、dynamics/replylist、topic/replylist 的返回结果。
 */
public class DynamicsReplylistResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so it stays null unless written by reflective field access, and getReplys()
         * then returns null, not an empty list.
         */
        private List<CommentsBean> replys;

        public List<CommentsBean> getReplys() {
            return replys;
        }
    }
}
