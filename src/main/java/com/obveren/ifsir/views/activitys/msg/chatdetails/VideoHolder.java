/*
 * Holds the views of a video chat row: a timestamp plus, for each side, an avatar, an image, a
 * time label, a loading icon and the enclosing layout. All eleven fields are filled by the bind
 * call in the constructor.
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

public class VideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.yb_ivAvatar_you)
    StrokeCircularImageView ybIvAvatarYou;
    @BindView(R.id.yb_chaImg_you)
    ImageView ybChaImgYou;
    @BindView(R.id.yb_tvVide_time_you)
    TextView ybTvVideTimeYou;
    @BindView(R.id.yb_loading_you)
    ImageView ybLoadingYou;
    @BindView(R.id.layout_you)
    LinearLayout layoutYou;
    @BindView(R.id.yb_loading_me)
    ImageView ybLoadingMe;
    @BindView(R.id.yb_chaImg_me)
    ImageView ybChaImgMe;
    @BindView(R.id.yb_tvVide_time_me)
    TextView ybTvVideTimeMe;
    @BindView(R.id.yb_ivAvatar_me)
    StrokeCircularImageView ybIvAvatarMe;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;

    public VideoHolder(View view) {
        super(view);
        // Every field is null until this bind runs. Binding to view matches binding to itemView,
        // which super has just set to the same view.
        ButterKnife.bind(this,view);
    }
}
