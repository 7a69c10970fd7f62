/*
 * Callback that delivers a loaded list of CommentsBean items to its implementer.
 */
package com.obveren.ifsir.listener;

import com.obveren.ifsir.domain.bean.CommentsBean;

import java.util.List;

public interface OnCommentListLoadListener {
    void loadSuccess(List<CommentsBean> beanList);
}
