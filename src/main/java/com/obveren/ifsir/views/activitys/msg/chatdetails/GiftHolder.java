/*
 * View holder for a gift row in the chat list, with a shared time label and two view sets. One set
 * uses "you" ids and one "me" ids, and each holds an avatar, gift image, two texts, a loading
 * image and its container layout.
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

public class GiftHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_chat_time)
  TextView tvChatTime;
  @BindView(R.id.yb_ivAvatar_you)
  StrokeCircularImageView ybIvAvatarYou;
  @BindView(R.id.yb_gift_you)
  ImageView ybGiftYou;
  @BindView(R.id.yb_tvGift_you)
  TextView ybTvGiftYou;
  @BindView(R.id.yb_tvGift_content_you)
  TextView ybTvGiftContentYou;
  @BindView(R.id.yb_loading_you)
  ImageView ybLoadingYou;
  @BindView(R.id.layout_you)
  LinearLayout layoutYou;
  @BindView(R.id.yb_loading_me)
  ImageView ybLoadingMe;
  @BindView(R.id.yb_gift_me)
  ImageView ybGiftMe;
  @BindView(R.id.yb_tvGift_me)
  TextView ybTvGiftMe;
  @BindView(R.id.yb_tvGift_content_me)
  TextView ybTvGiftContentMe;
  @BindView(R.id.yb_ivAvatar_me)
  StrokeCircularImageView ybIvAvatarMe;
  @BindView(R.id.layout_me)
  LinearLayout layoutMe;

  public GiftHolder(View itemView) {
    super(itemView);
    // Fills the annotated fields from itemView, so the row layout has to contain every listed id
    // or construction throws.
    ButterKnife.bind(this, itemView);
  }
}
