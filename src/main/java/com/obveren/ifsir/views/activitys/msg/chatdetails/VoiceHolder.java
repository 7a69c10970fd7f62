/*
 * Holds the views of one voice-message row in the chat list. There is one "you" set and one "me"
 * set of avatar, play icon, duration, loading indicator and container, plus a shared time label
 * and two play-button containers.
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

public class VoiceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.yb_ivAvatar_you)
    StrokeCircularImageView ybIvAvatarYou;
    @BindView(R.id.yb_ivVoidePlayer_you)
    ImageView ybIvVoidePlayerYou;
    @BindView(R.id.yb_tvVoideTime_you)
    TextView ybTvVoideTimeYou;
    @BindView(R.id.yb_loading_you)
    ImageView ybLoadingYou;
    @BindView(R.id.layout_you)
    LinearLayout layoutYou;
    @BindView(R.id.yb_loading_me)
    ImageView ybLoadingMe;
    @BindView(R.id.yb_tvVoideTime_me)
    TextView ybTvVoideTimeMe;
    @BindView(R.id.yb_ivVoidePlayer_me)
    ImageView ybIvVoidePlayerMe;
    @BindView(R.id.yb_ivAvatar_me)
    StrokeCircularImageView ybIvAvatarMe;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;

    /**
     * These two containers are bound like the other fields but are kept as separate tap targets
     * from the play-icon images.
     */
    @BindView(R.id.btn_player_voice_you)
    LinearLayout btn_player_voice_you;
    @BindView(R.id.btn_player_voice_me)
    LinearLayout btn_player_voice_me;

    public VoiceHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills every @BindView field through VoiceHolder_ViewBinding, which
        // assigns them directly. That is why these fields cannot be private.
        ButterKnife.bind(this, itemView);
    }
}
