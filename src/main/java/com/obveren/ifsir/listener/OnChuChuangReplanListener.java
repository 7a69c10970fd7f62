/*
 * Callback handing one nested appraisesBean from an InfoActivityResult to its implementer on a
 * click.
 */
package com.obveren.ifsir.listener;

import com.obveren.ifsir.domain.result.InfoActivityResult;

public interface OnChuChuangReplanListener {
    void onChuChuangReplanClick(InfoActivityResult.DataBean.InfoBean.appraisesBean appraisesBean);
}
