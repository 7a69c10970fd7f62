/*
 * Holds the single text view of a system-message row, filled by the bind call in its constructor.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;

public class SystemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content)
    TextView tv_content;

    public SystemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
