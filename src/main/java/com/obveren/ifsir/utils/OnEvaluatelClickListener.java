package com.obveren.ifsir.utils;

/**
 * 评价界面监听
 */
public interface OnEvaluatelClickListener {
    /**
     * 点击事件
     * @param id id
     * @param type  type 回调类型
     */
    void onClick(int id,int type);
}
