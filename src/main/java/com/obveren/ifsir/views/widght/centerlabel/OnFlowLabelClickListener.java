/*
 * Called by FlowLabelLayout after a click has updated and redrawn the labels.
 */
package com.obveren.ifsir.views.widght.centerlabel;

import java.util.List;

/**
 * 点击标签后回调，参数是全部标签（选中与否看 isClick）。
 */
public interface OnFlowLabelClickListener {
    void onLabelClick(List<FlowLabelBean> tagLabel);
}
