/*
 * View holder for an image message row, with a shared time label and two view sets, "you" and
 * "me". Each set holds the image, a loading image, an avatar and its container layout.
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

public class ImgHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.yb_chaImg_you)
    ImageView ybChaImgYou;
    @BindView(R.id.yb_loading_you)
    ImageView ybLoadingYou;
    @BindView(R.id.yb_ivAvatar_you)
    StrokeCircularImageView ybIvAvatarYou;
    @BindView(R.id.layout_you)
    LinearLayout layoutYou;
    @BindView(R.id.yb_loading_me)
    ImageView ybLoadingMe;
    @BindView(R.id.yb_chaImg_me)
    ImageView ybChaImgMe;
    @BindView(R.id.yb_ivAvatar_me)
    StrokeCircularImageView ybIvAvatarMe;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;

    public ImgHolder(View itemView) {
        super(itemView);
        // Binds every annotated field from itemView; a row layout without one of these ids makes
        // construction throw.
        ButterKnife.bind(this, itemView);
    }
}
