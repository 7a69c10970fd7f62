/*
 * Callback pair: onClick receives a chosen IndexDownBean, and dismiss carries no data.
 */
package com.obveren.ifsir.views.activitys.index;

import com.obveren.ifsir.domain.bean.IndexDownBean;

public interface OnIndexDownClickListener {
    void onClick(IndexDownBean bean);

    void dismiss();
}
