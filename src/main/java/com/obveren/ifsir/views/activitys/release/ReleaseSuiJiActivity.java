/*
 * Publishes a note for an event: the user fills a three-column grid with either pictures or a
 * video, and pressing release uploads that media first and then sends the returned URLs, the event
 * id and the token to randomnotescreate. The field type records which kind of media the grid holds
 * and decides whether release goes through loadImg or loadVideo; urllist collects the uploaded
 * addresses that release wraps into img_or_video. The event comes from the launching intent or,
 * when none was given, from RelationActivity through onActivityResult with request code 1. A
 * loading overlay covers the screen from the start of an upload until an upload or the request
 * fails; on success the screen closes.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.params.CreateSuiJiParams;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.bigimg.OnImgMangerListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.LoadImgUtils;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发随记：给一个活动传图片或一个视频（activity/randomnotescreate，img_or_video 为 [{"img":[...]}] 或
 * [{"video":[视频地址, 封面地址]}]）。从活动详情进来时活动已定；没带活动时先点"关联活动"选一个参加过的活动
 */
public class ReleaseSuiJiActivity extends PhotoVideoSelectBaseActivitys {
    /**
     * Shows the chosen event's title, set in initViews and again whenever a new event comes back
     * from RelationActivity.
     */
    private TextView tvActivity;
    /**
     * Loading overlay made visible when an upload starts and hidden again only on the error paths.
     */
    private RelativeLayout llPop;
    private ReleaseAdapter adapter;
    /**
     * Holds the event id and title from the start; img_or_video and the token are filled in only
     * by release.
     */
    private CreateSuiJiParams params;
    /**
     * 0 nothing picked, 1 images, 2 a video.
     */
    private int type = 0;
    /**
     * Uploaded addresses for the current attempt, cleared at the start of each upload so a retry
     * after a failure does not append to the old ones.
     */
    private final List<String> urllist = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_release_suiji;
    }

    @Override
    public void initVariables() {
        // initViews reads params, so this has to run before it.
        params = new CreateSuiJiParams();
        // Both extras are null when the screen is opened through start(Context); an empty id then
        // leaves the relate button clickable and makes release ask for an event.
        params.setActivity_id(getIntent().getStringExtra("activityId"));
        params.setActivity_title(getIntent().getStringExtra("activityTitle"));
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("随记");
        tvActivity = findViewById(R.id.tv_activity);
        tvActivity.setText(params.getActivity_title());
        llPop = findViewById(R.id.ll_pop);
        ImageView ivLoading = findViewById(R.id.iv_loading);
        // The animation is started once and keeps running; only the overlay's visibility changes
        // afterwards.
        ivLoading.setImageResource(R.drawable.progress_drawable_white);
        ((AnimationDrawable) ivLoading.getDrawable()).start();
        adapter = new ReleaseAdapter(this, false);
        RecyclerView recyclerView = findViewById(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new OnReleaseImgClickListener() {
            @Override
            public void onClick() {
                onSelect();
            }

            @Override
            public void onDelete(int position) {
                // After a deletion an empty grid resets type to 0, so release asks for media again
                // instead of uploading nothing.
                remove(position);
                if (adapter.getItemCount() == 0) {
                    type = 0;
                }
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.btn_release).setOnClickListener(clickListener);
        // Taps on the loading overlay are swallowed so nothing underneath reacts during an upload.
        llPop.setOnClickListener(clickListener);
        View btnRelation = findViewById(R.id.btn_relation);
        btnRelation.setOnClickListener(clickListener);
        // The activity cannot be changed when the screen was opened for one.
        btnRelation.setClickable(TextUtils.isEmpty(params.getActivity_id()));
    }

    /**
     * Shared handler for the back, release, relate and overlay views; a tap on the overlay matches
     * no case and does nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_relation:
                // Request code 1 is the one onActivityResult checks before taking the returned
                // event.
                startActivityForResult(RelationActivity.start(this).putExtra("type", "suiji"), 1);
                break;
            case R.id.btn_release:
                // Checks run in order: with pictures chosen but no event, the toast asks for an
                // event first.
                if (TextUtils.isEmpty(params.getActivity_id())) {
                    showToast("请选择活动");
                } else if (type == 0) {
                    showToast("请选择图片或视频");
                } else if (type == 1) {
                    loadImg();
                } else {
                    loadVideo();
                }
                break;
        }
    }

    @Override
    public void onSelectResult(List<String> list, boolean isImage) {
        // A new pick replaces what the grid held, so pictures and a video never mix; pictures are
        // compressed first and only then shown.
        if (isImage) {
            ImgManger.compress(this, list, new OnImgMangerListener() {
                @Override
                public void onSuccess(List<String> list) {
                    // Releasable only once the compressed pictures are in the grid.
                    type = 1;
                    adapter.clear();
                    adapter.addData(ListUtils.sOrbean(list), 0);
                }
            });
        } else {
            type = 2;
            adapter.clear();
            // The second argument of addData is 0 for pictures and 1 for a video.
            adapter.addData(ListUtils.sOrbean(list), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the current event as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            params.setActivity_id(data.getStringExtra("activityId"));
            params.setActivity_title(data.getStringExtra("activityTitle"));
            tvActivity.setText(params.getActivity_title());
        }
    }

    private void loadImg() {
        urllist.clear();
        llPop.setVisibility(View.VISIBLE);
        // LoadImgUtils uploads the grid's paths into urllist; release reads that list only once
        // onSuccess fires.
        LoadImgUtils.load(this, ListUtils.beanOrS(adapter.getList()), urllist, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                release("img");
            }

            @Override
            public void onError(String msg) {
                llPop.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    /**
     * urllist ends up as [videoUrl, coverUrl].
     */
    private void loadVideo() {
        urllist.clear();
        llPop.setVisibility(View.VISIBLE);
        // Output buffers: loadVideo writes the video address into buffer and the cover address
        // into imagbuffer.
        final StringBuffer buffer = new StringBuffer();
        final StringBuffer imagbuffer = new StringBuffer();
        // Only the first grid item is uploaded as the video.
        LoadImgUtils.loadVideo(this, adapter.getList().get(0).getPath(), buffer, imagbuffer, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                // The order matters: the video address goes first and the cover second, matching
                // [{"video":[video, cover]}].
                urllist.add(buffer.toString());
                urllist.add(imagbuffer.toString());
                release("video");
            }

            @Override
            public void onError(String msg) {
                llPop.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    /**
     * Builds a list holding one map from key to the uploaded addresses: pictures uploaded as a and
     * b give [{"img":[a,b]}]. The addresses are copied into a new list, so clearing urllist on a
     * later attempt does not change what params holds.
     */
    private void release(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, new ArrayList<>(urllist));
        List<Object> imgOrVideo = new ArrayList<>();
        imgOrVideo.add(map);
        params.setImg_or_video(imgOrVideo);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).randomnotescreate(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("发布成功");
                // On success the overlay is left visible because the screen closes.
                finish();
            }

            @Override
            public void onThrowable(String message) {
                llPop.setVisibility(View.GONE);
                showToast(message);
            }
        });
    }

    /**
     * Without an activity (the old publish menu), the activity is picked on the screen.
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * Passing null for both values gives the mode used by start(Context), where the event is
     * picked on the screen.
     */
    public static void start(Context context, String activityId, String activityTitle) {
        Intent intent = new Intent(context, ReleaseSuiJiActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityTitle", activityTitle);
        context.startActivity(intent);
    }
}
