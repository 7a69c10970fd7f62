/*
 * Plays the address passed in the "url" extra in a VideoView. initViews binds the view, sets the
 * address and starts playback. onPause and onResume pause and resume it along with the activity,
 * and onDestroy releases the player. The back view just finishes the screen.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 全屏播放一个视频（网络地址或本地文件路径），退到后台暂停，回来继续
 */
public class VideoPlayActivity extends CustomBaseActivity {
    @BindView(R.id.player)
    VideoView videoView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // If the extra is missing, getStringExtra returns null and that null goes straight to
        // setUrl.
        videoView.setUrl(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, the reverse of the order in which it was
        // set up.
        videoView.release();
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * NEW_TASK because adapters call this with whatever context they hold.
     */
    public static void start(Context context, String url) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
