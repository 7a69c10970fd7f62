/*
 * Holds the views of a text chat row: a timestamp plus, for each side of the conversation, an
 * avatar, a text bubble, a loading icon and the enclosing layout.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class TextHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.yb_ivAvatar_you)
    StrokeCircularImageView ybIvAvatarYou;
    @BindView(R.id.yb_chaText_you)
    TextView ybChaTextYou;
    @BindView(R.id.yb_loading_you)
    ImageView ybLoadingYou;
    @BindView(R.id.layout_you)
    LinearLayout layoutYou;
    @BindView(R.id.yb_loading_me)
    ImageView ybLoadingMe;
    @BindView(R.id.yb_chaText_me)
    TextView ybChaTextMe;
    @BindView(R.id.yb_ivAvatar_me)
    StrokeCircularImageView ybIvAvatarMe;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;

    public TextHolder(View view) {
        super(view);
        // Binds against itemView, which the super call has just set to view, so all nine fields
        // are filled before the holder is used.
        ButterKnife.bind(this,itemView);
    }
}
