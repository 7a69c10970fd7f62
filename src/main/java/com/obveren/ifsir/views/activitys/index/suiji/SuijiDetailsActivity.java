/*
 * Shows the notes of one activity as a three-column grid of image and video cells, loaded page by
 * page from the randomnoteslist endpoint inside a pull-to-refresh layout. initViews reads the
 * launch extras to choose which header, tips and edit button appear, then loads page 1. Refresh
 * and load-more move the shared page counter pn and call initData, which turns each note into
 * cells and appends them to the adapter. The isZhuanfa flag holds selection mode: the first
 * bottom-bar tap switches every cell into it, and the next tap either returns the selected media
 * as a result or opens the release screen. SuijiEvent updates the header with the selection count,
 * and a 256 result from the edit screen reloads from page 1.
 */
package com.obveren.ifsir.views.activitys.index.suiji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.domain.event.SuijiEvent;
import com.obveren.ifsir.domain.params.RandomnoteslistParams;
import com.obveren.ifsir.domain.result.RandomnoteslistResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.views.activitys.index.MeSuijiDetailsActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuijiDetailsActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.toolbar_text_left)
    TextView toolbar_text_left;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_menu_right)
    ImageView toolbar_menu_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.view)
    View view;
    /**
     * Id of the activity whose notes are listed; read from the launch intent and sent with every
     * page request and to the edit screen.
     */
    private String activityId;
    private SuijiDetailsAdapter adapter;
    /**
     * True while cells are in selection mode; copied onto each new cell in initData and read by
     * the bottom-bar click to choose between entering the mode and submitting the selection.
     */
    private boolean isZhuanfa = false;
    /**
     * Last requested page, starting at 1; shared by the refresh listener, onActivityResult and the
     * failure path of initData, which can step it back.
     */
    private int pn = 1;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * Empty or absent when opened through the Intent-returning start, in which case submitting
     * hands the selection back with setResult; any value sends the selection to the release screen
     * instead.
     */
    private String is_play;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suiji_details;
    }

    @Override
    public void initVariables() {
        activityId=getIntent().getStringExtra("activityId");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The registration check keeps a repeated initViews from registering the same subscriber
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        emptyLayoutUtils = new EmptyLayoutUtils();
       is_play = getIntent().getStringExtra("is_play");
        String user_id = Remember.getString("user_id", "");
        String intent_user_id = getIntent().getStringExtra("user_id");
        toolbarTitle.setText("活动随记");
        // With is_play set, the values 3, 4 and 5 always get the edit button; any other value
        // shows it only when the launch user_id matches the stored user and status is not "0".
        // Example: starts passes is_play "3", the stored user id and status "1", so the edit
        // button shows.
        if (!TextUtils.isEmpty(is_play)){
            toolbarTextRight.setText("取消");
            tv_title.setText("选择视频/照片，一键生成动态");
            toolbarTextRight.setTextColor(Color.parseColor("#333333"));
            if (is_play.equals("3")||is_play.equals("4")||is_play.equals("5")){
                tv_tips.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                toolbar_menu_right.setVisibility(View.VISIBLE);
                toolbar_menu_right.setImageResource(R.mipmap.btn_edit);
                toolbar_menu_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the edit screen with the adapter's current cells under request
                        // code 256, which onActivityResult answers by reloading from page 1.
                        startActivityForResult(MeSuijiDetailsActivity.start(SuijiDetailsActivity.this, activityId, adapter.getList()),256);
                    }
                });
            }else {
                // The stored id defaults to an empty string, so this call has a non-null receiver;
                // an absent intent user_id simply fails the match.
                if (user_id.equals(intent_user_id)){
                    String status = getIntent().getStringExtra("status");
                    // Putting the literal first keeps an absent status from throwing; a null
                    // status counts as not "0" and shows the edit button.
                    if (!"0".equals(status)){
                        tv_tips.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        tv_title.setVisibility(View.VISIBLE);
                        toolbar_menu_right.setVisibility(View.VISIBLE);
                        toolbar_menu_right.setImageResource(R.mipmap.btn_edit);
                        toolbar_menu_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivityForResult(MeSuijiDetailsActivity.start(SuijiDetailsActivity.this,activityId,adapter.getList()),256);
                            }
                        });
                    }else {
                        tv_tips.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        tv_title.setVisibility(View.GONE);
                    }
                }else {
                    tv_tips.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }
            }
        }else {
            // Without is_play the screen starts in selection mode: isZhuanfa is set before the
            // first load so every arriving cell is selectable, and back and the toolbar texts are
            // hidden so the bottom bar is the way out.
            tv_tips.setVisibility(View.GONE);
            tv_title.setText("跳过");
            isZhuanfa = true;
            tv_tips.setVisibility(View.GONE);
            toolbarTextRight.setVisibility(View.GONE);
            toolbar_text_left.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
        initImgAdapter();
        // Load-more increments pn before requesting; refresh clears the adapter first so page 1
        // replaces the grid instead of being appended to it.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pn = 1;
                adapter.clear();
                initData(pn);
            }
        });
        initData(pn);
    }

    /**
     * The final pn parameter shadows the field, so each callback knows which page it answers even
     * after the field has moved on.
     */
    private void initData(final int pn) {
        RandomnoteslistParams params = new RandomnoteslistParams();
        params.setActivity_id(activityId);
        params.setPn(pn);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .randomnoteslist(params)
                .enqueue(new BaseCallBack<RandomnoteslistResult>() {
                    @Override
                    public void onSuccess(RandomnoteslistResult result) {
                        List<RandomnoteslistResult.DataBean.ListBean> list = result.getData().getList();
                        // Only page 1 chooses between the empty placeholder and the content view;
                        // a later page only ends the load-more indicator, so an empty later page
                        // leaves the grid unchanged.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh(true);
                            if (list == null || list.size() == 0) {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.meiyousuiji);
                            } else {
                                emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                            }
                        }else {
                            mSmartRefreshLayout.finishLoadMore(true);
                        }
                        List<SuijiDetailsBean> cells = new ArrayList<>();
                        // A note with an image list yields one cell per image, all sharing the
                        // note id as parentId; a note without one yields a single video cell with
                        // the video path from index 0 and the cover from index 1. A null list adds
                        // no cells.
                        for (int i = 0; list != null && i < list.size(); i++) {
                            RandomnoteslistResult.DataBean.ListBean noteBean = list.get(i);
                            RandomnoteslistResult.DataBean.ListBean.ImgOrVideoBean img_or_video = noteBean.getImg_or_video();
                            List<String> img = img_or_video.getImg();
                            if (img!=null){
                                for (int position = 0; position < img.size(); position++) {
                                    SuijiDetailsBean bean = new SuijiDetailsBean();
                                    bean.setVideo(false);
                                    bean.setParentId(noteBean.getId());
                                    bean.setImgPath(img.get(position));
                                    String userId = Remember.getString("user_id", "");
                                    // Marks cells from notes posted by the stored user.
                                    if (userId.equals(noteBean.getUser_id())){
                                        bean.setMe(true);
                                    }else {
                                        bean.setMe(false);
                                    }
                                    // New cells follow the current selection mode held in
                                    // isZhuanfa.
                                    bean.setZhuanFa(isZhuanfa);
                                    cells.add(bean);
                                }
                            }else {
                                List<String> video = img_or_video.getVideo();
                                SuijiDetailsBean bean = new SuijiDetailsBean();
                                bean.setImgPath(video.get(1));
                                bean.setParentId(noteBean.getId());
                                bean.setVideoPath(video.get(0));
                                bean.setVideo(true);
                                String userId = Remember.getString("user_id", "");
                                if (userId.equals(noteBean.getUser_id())){
                                    bean.setMe(true);
                                }else {
                                    bean.setMe(false);
                                }
                                bean.setZhuanFa(isZhuanfa);
                                cells.add(bean);
                            }
                        }
                        adapter.addData(cells);
                    }
                    @Override
                    public void onThrowable(String msg) {
                        // Failure ends the matching indicator with false, and a failed later page
                        // steps the page counter back so it is requested again.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh(false);
                        }else {
                            mSmartRefreshLayout.finishLoadMore(false);
                            // Steps back only if no other request has moved the counter; with pn
                            // still 3 after page 3 fails it becomes 2, so the next load-more asks
                            // for 3 again, while a failure after a refresh reset leaves pn alone.
                            if (SuijiDetailsActivity.this.pn == pn) {
                                SuijiDetailsActivity.this.pn--;
                            }
                        }
                    }
                });
    }

    private void initImgAdapter() {
        adapter = new SuijiDetailsAdapter(this);
        // Three cells per row.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.toolbar_text_right, R.id.bottom, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_text_right:
                // Cancel leaves selection mode: every cell loses both its selectable and selected
                // flags, then one notifyDataSetChanged redraws the grid.
                isZhuanfa = false;
                tv_tips.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(is_play)){
                    tv_title.setText("跳过");
                }else {
                    tv_title.setText("选择视频/照片，一键生成动态");
                }
                toolbar_menu_right.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                toolbarTextRight.setVisibility(View.GONE);
                toolbar_text_left.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                List<SuijiDetailsBean> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    SuijiDetailsBean bean = list.get(i);
                    bean.setZhuanFa(false);
                    bean.setSelect(false);
                    list.set(i, bean);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.bottom:
                // The first tap enters selection mode; a tap while already in it submits the
                // chosen media.
                if (isZhuanfa) {
                    List<String> selectimage = adapter.getSelectimage();
                    int selectType = adapter.getSelectType();
                    List<EditPhoneBean> editPhoneBeanList = ListUtils.sOrbean(selectimage);
                    if (TextUtils.isEmpty(is_play)){
                        Intent intent = new Intent();
                        intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
                        intent.putExtra("activityTitle", getIntent().getStringExtra("activityTitle"));
                        // type and list are added only when something was selected, so with
                        // nothing chosen the caller receives just the two activity extras.
                        if (editPhoneBeanList.size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) editPhoneBeanList);
                            intent.putExtra("type", selectType);
                            intent.putExtras(bundle);
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else {
                        // With is_play set, the selection goes to the release screen even when it
                        // is empty.
                        ReleaseSheTaunDynamicActivity.start(this,editPhoneBeanList,selectType);
                        finish();
                    }
                } else {
                    toolbar_menu_right.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.GONE);
                    tv_title.setText("生成动态");
                    isZhuanfa = true;
                    toolbarTextRight.setVisibility(View.VISIBLE);
                    toolbar_text_left.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    List<SuijiDetailsBean> cells = adapter.getList();
                    for (int i = 0; i < cells.size(); i++) {
                        SuijiDetailsBean bean = cells.get(i);
                        bean.setZhuanFa(true);
                        cells.set(i, bean);
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 256 with RESULT_OK reloads; the adapter is cleared first so page 1 is not
        // appended to the old cells.
        if (requestCode==256){
            if (resultCode==Activity.RESULT_OK){
                adapter.clear();
                pn = 1;
                initData(pn);
            }
        }
    }

    /**
     * Builds an intent without is_play for the caller to start for a result: the screen opens in
     * selection mode and returns its choice through setResult.
     */
    public static Intent start(Context ctx, String activityId,String activityTitle) {
        Intent intent = new Intent(ctx, SuijiDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityTitle", activityTitle);
        return intent;
    }
    /**
     * Starts the screen directly with all extras; the new-task flag lets a non-activity context
     * launch it, and clear-top removes screens above an existing instance.
     */
    public static void start(Context ctx, String activityId,String is_play,String user_id,String status,String activityTitle) {
        Intent intent = new Intent(ctx, SuijiDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("is_play", is_play);
        intent.putExtra("user_id", user_id);
        intent.putExtra("status", status);
        intent.putExtra("activityTitle", activityTitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * Opens the edit-enabled view for the stored user: is_play "3" and status "1" always show the
     * edit button.
     */
    public static void starts(Context ctx, String activityId,String activityTitle) {
        Intent intent = new Intent(ctx, SuijiDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityTitle", activityTitle);
        intent.putExtra("is_play","3");
        intent.putExtra("user_id",  Remember.getString("user_id", ""));
        intent.putExtra("status", "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }
    @Subscribe
    public void onEvent(SuijiEvent event) {
        if (event.getActivity() instanceof SuijiDetailsActivity) {
            if (TextUtils.isEmpty(is_play)){
                if (event.getCount() != 0) {
                    tv_title.setText("下一步");
                } else {
                    tv_title.setText("跳过");
                }
            }
            if (event.getCount() != 0) {
                toolbarTitle.setText("已选择(" + event.getCount() + ")项");
            } else {
                toolbarTitle.setText("活动随记");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in initViews so the bus holds no reference to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
