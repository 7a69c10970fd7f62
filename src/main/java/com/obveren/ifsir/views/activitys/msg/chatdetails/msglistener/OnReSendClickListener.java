/*
 * Reports the list position whose resend action was tapped.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails.msglistener;

public interface OnReSendClickListener {
    void onReSendClick(int position);
}
