/*
 * Holds the views of a chat row that shows a shared location. There is one avatar, title,
 * background image, loading icon and layout for the other party, another set for the local user,
 * and a shared timestamp. The constructor fills all eleven fields from the row view with one bind
 * call.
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

public class LocationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.yb_ivAvatar_you)
    StrokeCircularImageView ybIvAvatarYou;
    @BindView(R.id.yb_tvLocationTitle_you)
    TextView ybTvLocationTitleYou;
    @BindView(R.id.yb_ivLocation_bg_you)
    ImageView ybIvLocationBgYou;
    @BindView(R.id.layout_you)
    LinearLayout layoutYou;
    @BindView(R.id.yb_loading_me)
    ImageView ybLoadingMe;
    @BindView(R.id.yb_tvLocationTitle_me)
    TextView ybTvLocationTitleMe;
    @BindView(R.id.yb_ivLocation_bg_me)
    ImageView ybIvLocationBgMe;
    @BindView(R.id.yb_ivAvatar_me)
    StrokeCircularImageView ybIvAvatarMe;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;
    @BindView(R.id.yb_loading_you)
    ImageView ybLoadingYou;
    public LocationHolder(View itemView) {
        super(itemView);
        // Every view field stays null until this call, so it must run before any field is used.
        ButterKnife.bind(this,itemView);

    }
}
