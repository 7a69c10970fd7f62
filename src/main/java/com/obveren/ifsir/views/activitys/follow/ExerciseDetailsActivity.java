/*
 * Shows one event, found by the "id" intent extra, and lets the viewer act on it according to
 * whether they own it, its status code and their apply state. initViews binds the views and
 * installs the refresh and floating-button handlers. onResume, pull-to-refresh, OK activity
 * results and the start and end requests all lead into initData, which fetches the event with the
 * cached location and fills the header, media pager, counters and toggle icons. Once the current
 * user is known, initFragment rebuilds the two child fragments, isBottomStatus chooses the bottom
 * buttons, and initStackAllView draws the participant avatars. The loaded result stays in info,
 * and the like, collect and follow flags are held as "0"/"1" strings that onViewClicked flips and
 * collection sends.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.api.BasicCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.DeleteActivityParams;
import com.obveren.ifsir.domain.params.EndActivityParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.params.InfoActivityParams;
import com.obveren.ifsir.domain.params.StartActivityParams;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ApplylistUtils;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.index.CommonScanActivity;
import com.obveren.ifsir.views.activitys.index.suiji.SuiJiLayoutManager;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseExerciseActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseSuiJiActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExerciseDetailsActivity extends CustomBaseActivity {


    /**
     * Its bottom margin is saved and zeroed in initViews and put back in isBottomStatus, so the
     * content fills the screen until the bottom button bar is known.
     */
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_content_top)
    ImageView ivContentTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fufei)
    TextView tvFufei;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang_num)
    TextView tvShoucangNum;
    @BindView(R.id.btn_start_huodong)
    RelativeLayout  btn_start_huodong;
    @BindView(R.id.tv_start_huodong)
    TextView tv_start_huodong;
    @BindView(R.id.iv_is_guanzhu)
    ImageView iv_is_guanzhu;
    @BindView(R.id.btn_canyu_activity)
    RelativeLayout btn_canyu_activity;
    @BindView(R.id.btn_pingjia)
    RelativeLayout btn_pingjia;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.layout_suiji)
    LinearLayout layout_suiji;
    @BindView(R.id.add_suiji)
    LinearLayout add_suiji;
    @BindView(R.id.btn_activity_isstart)
    RelativeLayout btn_activity_isstart;
    @BindView(R.id.btn_release_suiji)
    ImageView btn_release_suiji;
    @BindView(R.id.btn_look_more_suiji)
    LinearLayout btn_look_more_suiji;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_fufei_title)
    TextView tv_fufei_title;
    @BindView(R.id.tv_resnhu_title)
    TextView tv_resnhu_title;
    @BindView(R.id.tv_shijian_title)
    TextView tv_shijian_title;
    @BindView(R.id.tv_didian_title)
    TextView tv_didian_title;
    @BindView(R.id.btn_sign)
    TextView btn_sign;
    @BindView(R.id.tv_start_activity)
    TextView tv_start_activity;
    @BindView(R.id.tv_img_num)
    TextView tv_img_num;
    @BindView(R.id.ll_success_layout)
    LinearLayout ll_success_layout;

    @BindView(R.id.daview_success)
    LinearLayout daview_success;
    @BindView(R.id.tv_success_peo_num)
    TextView tv_success_peo_num;
    @BindView(R.id.tv_jigji)
    TextView tv_jigji;
    /**
     * Event id read from the intent once in initViews; it is sent with every request here and
     * passed to each child screen.
     */
    private String id;
    @BindView(R.id.is_me)
    LinearLayout is_me;

    /**
     * Set by isBottomStatus to whether the logged-in user's id equals the event's user_id, and
     * rewritten again when the share button is tapped.
     */
    private boolean isMe;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.btn_qrcode)
    TextView btn_qrcode;
    @BindView(R.id.iv_main_play)
    ImageView iv_main_play;

    /**
     * The scroll view's layout bottom margin as inflated, kept so isBottomStatus can restore it
     * after initViews set it to 0.
     */
    private int bottomMargin;


    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        // All @BindView fields below must exist in this layout, or ButterKnife.bind in initViews
        // fails for the missing id.
        return R.layout.activity_exercis_details;
    }

    @Override
    public void initViews() {
        // Binding happens before any view field is touched; the Unbinder is kept so onDestroy can
        // release the bindings.
        bind = ButterKnife.bind(this);
        tv_fufei_title.setTypeface(TextUtils.getTyle());
        tv_resnhu_title.setTypeface(TextUtils.getTyle());
        tv_shijian_title.setTypeface(TextUtils.getTyle());
        tv_didian_title.setTypeface(TextUtils.getTyle());
        tv_start_activity.setTypeface(TextUtils.getTyle());
        // Built once here and used by the location button to open a map for the event's latitude,
        // longitude and place.
        startMapUtils = new StartMapUtils(this, getSupportFragmentManager());
        id = getIntent().getStringExtra("id");
        // The margin is read before it is zeroed, so bottomMargin keeps the layout's value and a
        // later restore in isBottomStatus puts the same space back for the button bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
        bottomMargin = layoutParams.bottomMargin;
        layoutParams.bottomMargin = 0;
        mScrollView.setLayoutParams(layoutParams);
        // isBottomStatus and initFragment both build transactions on this manager, so it must be
        // set before the first initData result arrives.
        manager = getSupportFragmentManager();
        // A guest gets the follow icon shown up front; tapping it goes to the login screen through
        // onViewClicked.
        if (!isLogined()) {
            iv_is_guanzhu.setVisibility(View.VISIBLE);
        }
        // Only pull-down refresh is used; the details page has no paged content to load more of.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets the image pager to its first page; an onResume reload keeps
                // whatever page the user last selected.
                position = 0;
                initData();
            }
        });
        // Makes the release button draggable with 50 bottom padding; the float callback does
        // nothing, and a tap opens the note release screen for this event.
        DragFloatManager.init(this)
                .bindView(btn_release_suiji)
                .setPaddingBottom(50)
                .setListener(new FloatUtils.OnFloatListener() {
                    @Override
                    public void onFloat(boolean b) {

                    }
                }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is null until the first load succeeds, so an early tap throws inside this
                // block and is ignored rather than crashing.
                try {
                    ReleaseSuiJiActivity.start(ExerciseDetailsActivity.this, id, info.getData().getInfo().getTitle());
                } catch (Exception e) {

                }
            }
        })
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        // Loading on every resume refreshes the page after returning from any screen started here,
        // such as edit, evaluate or sign-in.
        initData();
    }


    /**
     * Like, collect and follow states as sent by the server, "1" for on and anything else treated
     * as off; flipped locally on tap before the request.
     */
    private String isLike = "0";
    private String isShoucang = "0";
    private String isGuanZhu = "0";
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;
    private StartMapUtils startMapUtils;
    /**
     * Latest event result; null until the first successful load, which is why most click handlers
     * check it before reading.
     */
    private InfoActivityResult info;
    /**
     * Both child fragments are recreated on each load by initFragment and then shown or hidden by
     * isBottomStatus according to status.
     */
    private ExerciseDetailsNoStartFragment noStartFragment;
    private ExerciseDetailsPingJiaFragment pingJiaFragment;
    private FragmentManager manager;
    /**
     * Current image page, updated by the pager listener and reapplied when the pager is rebuilt on
     * reload.
     */
    private int position;

    /**
     * Requests the event and, on success, fills every part of the page; the bottom bar and child
     * fragments wait for a second, nested user-info lookup.
     */
    private void initData() {
        try {
            DialogManager.showLoading(this);
            InfoActivityParams params = new InfoActivityParams();
            params.set_t(getToken());
            params.setId(id);
            // Uses the cached location so the server can return a distance; a missing cache throws
            // here and ends in the catch block below.
            LatLonBean latlonBean = CaCheUtils.getCaChe(this).getLatlonBean();
            params.setLatitude(latlonBean.getLat());
            params.setLongitude(latlonBean.getLon());
            // The callback runs on the main thread, so the views can be written directly once the
            // finishing check passes.
            RetrofitManger.initRetrofit().create(ApiReposition.class).infoActivity(params).enqueue(new BaseCallBack<InfoActivityResult>() {
                @Override
                public void onSuccess(InfoActivityResult result) {
                    // The answer can come after the user has left and onDestroy has unbound the
                    // views.
                    if (isFinishing()) return;
                    // Stored before anything else so click handlers and later callbacks such as
                    // collection and initStackAllView read this result.
                    info = result;
                    InfoActivityResult.DataBean data = result.getData();
                    // The owner check needs the current user's id, so the bottom bar is set up
                    // only after this lookup returns; on failure the viewer is handled as a guest.
                    UserUtils.getUserInfo(ExerciseDetailsActivity.this, new OnUserInfoListener() {
                        @Override
                        public void onSuccess(UserBean bean) {
                            // The title passed to the not-started fragment is cut to 15
                            // characters; a 20-character title keeps its first 15.
                            String title = data.getInfo().getTitle() == null ? "" : data.getInfo().getTitle();
                            if (title.length() > 15) {
                                title = title.substring(0, 15);
                            }
                            // A missing participant limit counts as one person, the same default
                            // used for the people label and the full check.
                            String num = data.getInfo().getNumber() == null ? "1" : data.getInfo().getNumber();
                            // Fragments are rebuilt first because isBottomStatus shows and hides
                            // noStartFragment and pingJiaFragment, which must already hold this
                            // load's instances.
                            initFragment(data.getInfo().getGroup_id(), title, num, data.getInfo().getAppraises());
                            // An empty type counts as "2", the offline kind, which decides whether
                            // sign-in by QR code and the avatar row apply.
                            String type = android.text.TextUtils.isEmpty(data.getInfo().getType()) ? "2" : data.getInfo().getType();
                            // Ownership is decided by comparing the current user's id with the
                            // event's user_id; a null status becomes "99", which falls into the
                            // expired branch for owners.
                            if (bean.getId().equals(data.getInfo().getUser_id())) {
                                isBottomStatus(true,
                                        data.getInfo().getStatus() != null ? data.getInfo().getStatus() : "99",
                                        data.getInfo().getIs_apply() != null ? data.getInfo().getIs_apply() : "0",
                                        data.getInfo().getGroup_id(),
                                        type);
                            } else {
                                isBottomStatus(false,
                                        data.getInfo().getStatus() != null ? data.getInfo().getStatus() : "99",
                                        data.getInfo().getIs_apply() != null ? data.getInfo().getIs_apply() : "0",
                                        data.getInfo().getGroup_id(),
                                        type);
                            }
                        }

                        // Taken when the user info cannot be fetched, for example when nobody is
                        // logged in; the bottom bar becomes a join button that opens the login
                        // screen.
                        @Override
                        public void onError(String message) {
                            btn_canyu_activity.setVisibility(View.VISIBLE);
                            btn_sign.setText("立即参与");
                            btn_sign.setClickable(true);
                            btn_sign.setTextColor(Color.parseColor("#ffffff"));
                            btn_sign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                            btn_sign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginActivity.startActivity(ExerciseDetailsActivity.this);
                                }
                            });

                        }
                    });
                    InfoActivityResult.DataBean.InfoBean infoBean = data.getInfo();
                    // Type "1" is labelled an online event; any other value, including null, is
                    // labelled offline.
                    if ("1".equals(infoBean.getType())) {
                        tv_type.setText("线上活动");
                    } else {
                        tv_type.setText("线下活动");
                    }

                    // Only an is_authentication of "2" shows the verified badge next to the
                    // organiser.
                    if ("2".equals(infoBean.getIs_authentication())) {
                        findViewById(R.id.is_renzheng).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.is_renzheng).setVisibility(View.GONE);
                    }
                    tvUsername.setText(infoBean.getNikename());
                    tv_time_start.setText(infoBean.getStart_time() == null ? "" : infoBean.getStart_time());
                    // An empty or null browse count shows as "0".
                    tv_all_count.setText(android.text.TextUtils.isEmpty(infoBean.getBrowse_num()) ? "0" : infoBean.getBrowse_num());
                    if (!isFinishing()) {
                        GlideManager.loadAvatar(ExerciseDetailsActivity.this, infoBean.getAvatar(), ivAvatar);
                    }
                    // Without a random note the notes section is hidden; otherwise its media list
                    // is converted and drawn into add_suiji.
                    if (infoBean.getRandom_notes() == null) {
                        layout_suiji.setVisibility(View.GONE);
                    } else {
                        layout_suiji.setVisibility(View.VISIBLE);
                        SuiJiLayoutManager.randomView(ExerciseDetailsActivity.this, add_suiji, ListUtils.sToList(infoBean.getRandom_notes().getImg_or_videoX()));
                    }
                    // Null flags count as "0" (off) so the later equals checks and flips in
                    // onViewClicked never see null.
                    isGuanZhu = infoBean.getIs_follow() == null ? "0" : infoBean.getIs_follow();
                    isLike = infoBean.getIs_like() == null ? "0" : infoBean.getIs_like();
                    isShoucang = infoBean.getIs_collect() == null ? "0" : infoBean.getIs_collect();
                    // Follow has no shown count, so "0" is passed and iscollection ignores it for
                    // type "1".
                    iscollection(isGuanZhu, "1", "0");
                    iscollection(isLike, "3", infoBean.getLike_num() == null ? "0" : infoBean.getLike_num());
                    // A null collect count is shown as an empty label here, while a null like
                    // count shows "0".
                    iscollection(isShoucang, "2", infoBean.getCollect_num() == null ? "" : infoBean.getCollect_num());
                    tvTitle.setText(infoBean.getTitle() == null ? "" : infoBean.getTitle());
                    tvTitle.setTypeface(TextUtils.getTyle());
                    tvContent.setText(infoBean.getExplain() == null ? "" : infoBean.getExplain());
                    // Payment codes: "1" is split equally, "2" paid by the publisher, "3" paid by
                    // the participants, and anything else, including null, is free.
                    String payment_method = infoBean.getPayment_method() == null ? "0" : infoBean.getPayment_method();
                    if (payment_method.equals("1")) {
                        tvFufei.setText("AA制");
                    } else if (payment_method.equals("2")) {
                        tvFufei.setText("发布者");
                    } else if (payment_method.equals("3")) {
                        tvFufei.setText("参与者");
                    } else {
                        tvFufei.setText("免费");
                    }
                    // For example a number of "6" shows "6人", and null shows "1人".
                    tvPeopleNum.setText((infoBean.getNumber() == null ? "1" : infoBean.getNumber()) + "人");
                    tvTime.setText(infoBean.getDeadline() == null ? "" : infoBean.getDeadline());
                    String place = infoBean.getPlace() == null ? "" : infoBean.getPlace();
                    // This place value means the publisher chose to hide the location, so the
                    // whole address row is removed.
                    if (place.equals("不显示位置")) {
                        layout_address.setVisibility(View.GONE);
                    } else {
                        layout_address.setVisibility(View.VISIBLE);
                        // Place and distance are joined directly, so "Park" and "2.3" show as
                        // "Park2.3km"; a null distance leaves just "Parkkm".
                        String distance = infoBean.getDistance() == null ? "" : infoBean.getDistance();
                        tvLocationAddress.setText(place + distance + "km");
                    }

                    // img_or_video is read without a null check, so the response must always carry
                    // this object.
                    InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = infoBean.getImg_or_video();
                    List<String> video = img_or_video.getVideo();
                    // Images fill the pager; if videos are also present the video block below runs
                    // later and replaces the pager with a cover image.
                    if (img_or_video.getImg() != null) {
                        List<String> img = img_or_video.getImg();
                        if (img.size() > 0) {
                            // Tags are paired with images by index. imageTags.get(i) expects one
                            // tag list per image.
                            List<List<ImageTagParams>> imageTags = ListUtils.sToList(img_or_video.getPosition(), img);
                            // One TagImageFragment per image, each given its own url, its tag
                            // list, the full list and its index.
                            List<Fragment> fragments = new ArrayList<>();
                            MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                            for (int i = 0; i < img.size(); i++) {
                                fragments.add(TagImageFragment.newInstance(img.get(i), imageTags.get(i), img, i));
                            }
                            // The adapter is attached before its data is added, so the pager
                            // refreshes from the adapter once addData supplies the fragments.
                            mViewPager.setAdapter(myFragmentAdapter);
                            myFragmentAdapter.addData(fragments);
                            ivContentTop.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);
                            // Restores the page kept in position, which pull-to-refresh has reset
                            // to 0; e.g. page 2 of 4 stays on the third image after a resume
                            // reload.
                            mViewPager.setCurrentItem(position);
                            // Keeps up to ten pages on each side alive, so swiping back does not
                            // reload already shown images.
                            mViewPager.setOffscreenPageLimit(10);
                            // The counter is hidden for a single image; with four images on page 0
                            // it reads "1/4".
                            if (img.size() == 1) {
                                tv_img_num.setVisibility(View.GONE);

                            } else {
                                tv_img_num.setVisibility(View.VISIBLE);
                                tv_img_num.setText((position + 1) + "/" + img.size());
                            }
                            // Each reload adds a new listener, so the old ones are removed first
                            // to keep one listener and one counter update per swipe.
                            mViewPager.clearOnPageChangeListeners();
                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Saving the page lets the next reload reopen the same image.
                                    ExerciseDetailsActivity.this.position = position;
                                    tv_img_num.setText((position + 1) + "/" + img.size());

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });


                        }
                    }
                    // A video takes over the top area: the pager and counter are hidden and the
                    // cover image with a play icon is shown.
                    if (video != null && video.size() > 0) {
                        ivContentTop.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                        tv_img_num.setVisibility(View.GONE);
                        iv_main_play.setVisibility(View.VISIBLE);
                        // The entry at index 1 is loaded as the cover and the entry at index 0 is
                        // played, so the list needs at least two entries here.
                        GlideManager.loadPath(ExerciseDetailsActivity.this, video.get(1), ivContentTop);

                        // The play icon and the cover both open the player for the same video
                        // entry.
                        iv_main_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoPlayActivity.start(ExerciseDetailsActivity.this, video.get(0));
                            }
                        });
                        ivContentTop.setClickable(true);
                        ivContentTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoPlayActivity.start(ExerciseDetailsActivity.this, video.get(0));
                            }
                        });
                    }

                    // Ends the pull-to-refresh animation; on a first load with no pull in progress
                    // it has nothing to end.
                    mSmartRefreshLayout.finishRefresh(true);

                }

                // A failed load shows the message and closes the page, since there is no event to
                // display.
                @Override
                public void onThrowable(String meg) {
                    showToast(meg);
                    finish();
                    mSmartRefreshLayout.finishRefresh(false);
                }
            });


        } catch (Exception e) {
            // A throw while building or sending the request lands here, for example when there is
            // no cached location. A toast is shown and the loading indicators are closed.
            showToast("System Error!");
            DialogManager.dimissDialog();
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Shows the bottom bar for an owner or a viewer. Owners get start, running, evaluate, review
     * or expired controls by status code; viewers get a btn_sign whose label, colour and click
     * depend on is_apply and then status. Both paths end by refreshing the participant avatars.
     * isMe and the fragment fields must be set before this runs.
     */
    private void isBottomStatus(boolean isMe, String status, String is_apply, String group_id, String type) {
        // status is already defaulted to "99" by the caller, so only a non-numeric value would
        // fail to parse.
        int statusCode = Integer.parseInt(status);
        this.isMe = isMe;
        // Restores the margin zeroed in initViews now that a bottom bar will be shown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        mScrollView.setLayoutParams(layoutParams);
        // Owners never see the follow or join buttons; every owner status shows the participant
        // summary.
        if (isMe) {
            iv_is_guanzhu.setVisibility(View.INVISIBLE);
            btn_canyu_activity.setVisibility(View.GONE);
            btn_activity_isstart.setVisibility(View.GONE);
            btn_start_huodong.setVisibility(View.GONE);
            btn_pingjia.setVisibility(View.GONE);
            ll_success_layout.setVisibility(View.VISIBLE);
            //创建
            if (statusCode == 0) {
                // Status 0: no group yet means participants must be chosen first, while an
                // existing group lets the owner start the event.
                btn_release_suiji.setVisibility(View.GONE);
                if (android.text.TextUtils.isEmpty(group_id)) {
                    tv_start_huodong.setText("选择参与者");
                } else {
                    tv_start_huodong.setText("开始活动");
                }
                btn_start_huodong.setVisibility(View.VISIBLE);
                if (!isFinishing()) {
                    // commitAllowingStateLoss lets this run from a network callback even after the
                    // activity's state has been saved, where commit would throw.
                    manager.beginTransaction().show(noStartFragment)
                            .hide(pingJiaFragment)
                            .commitAllowingStateLoss();
                }

            } else if (statusCode == 1) {
                // Status 1 is running; the QR sign-in code is offered only for offline events
                // (type other than "1").
                btn_release_suiji.setVisibility(View.VISIBLE);
                if (type.equals("1")) {
                    btn_qrcode.setVisibility(View.GONE);
                }else {
                    btn_qrcode.setVisibility(View.VISIBLE);
                }
                btn_activity_isstart.setVisibility(View.VISIBLE);

            } else if (statusCode == 2) {
                btn_release_suiji.setVisibility(View.VISIBLE);
                // Status 2: once is_apply is 5 the evaluate button is shown greyed as finished;
                // otherwise it stays tappable and opens EvaluateActivity.
                if (Integer.parseInt(is_apply) == 5) {
                    btn_pingjia.setVisibility(View.VISIBLE);
                    btn_pingjia.setClickable(false);
                    tv_pingjia.setText("已完成");
                    tv_pingjia.setTextColor(Color.parseColor("#999999"));
                    tv_pingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                } else {
                    btn_pingjia.setVisibility(View.VISIBLE);
                    btn_pingjia.setClickable(true);
                }

                if (!isFinishing()) {
                    manager.beginTransaction().hide(noStartFragment)
                            .show(pingJiaFragment)
                            .commit();
                }

            } else if (statusCode == 3) {
                // Status 3 is finished: the evaluate button is greyed and the evaluation fragment
                // is shown.
                btn_release_suiji.setVisibility(View.VISIBLE);
                btn_pingjia.setVisibility(View.VISIBLE);
                btn_pingjia.setClickable(false);
                tv_pingjia.setText("已完成");
                tv_pingjia.setTextColor(Color.parseColor("#999999"));
                tv_pingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                if (!isFinishing()) {
                    manager.beginTransaction().hide(noStartFragment)
                            .show(pingJiaFragment)
                            .commit();
                }


            } else if (statusCode == 5 || statusCode == 4) {
                //审核中
                btn_release_suiji.setVisibility(View.GONE);
                // Statuses 4 and 5 show a greyed "under review" label and hide both fragments.
                btn_pingjia.setVisibility(View.VISIBLE);
                btn_pingjia.setClickable(false);
                tv_pingjia.setText("审核中");
                tv_pingjia.setTextColor(Color.parseColor("#999999"));
                tv_pingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                if (!isFinishing()) {
                    manager.beginTransaction().hide(noStartFragment)
                            .hide(pingJiaFragment)
                            .commitAllowingStateLoss();
                }
            } else {
                // Any other code, including the "99" used for a missing status, is shown greyed as
                // expired.
                btn_release_suiji.setVisibility(View.GONE);
                btn_pingjia.setVisibility(View.VISIBLE);
                btn_pingjia.setClickable(false);
                tv_pingjia.setText("已过期");
                tv_pingjia.setTextColor(Color.parseColor("#999999"));
                tv_pingjia.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                if (!isFinishing()) {
                    manager.beginTransaction().hide(noStartFragment)
                            .hide(pingJiaFragment)
                            .commit();
                }

            }

        } else {
            // Viewers see the follow icon and the sign button; the owner controls and both
            // fragments are hidden until an is_apply branch shows one.
            iv_is_guanzhu.setVisibility(View.VISIBLE);
            btn_activity_isstart.setVisibility(View.GONE);
            btn_pingjia.setVisibility(View.GONE);
            btn_start_huodong.setVisibility(View.GONE);
            if (!isFinishing()) {
                manager.beginTransaction().hide(noStartFragment)
                        .hide(pingJiaFragment)
                        .commit();
            }
            // btn_sign keeps its earlier text and click listener unless a branch below overwrites
            // them, which matters on reloads.
            btn_sign.setVisibility(View.VISIBLE);
            btn_canyu_activity.setVisibility(View.VISIBLE);

            ll_success_layout.setVisibility(View.VISIBLE);
            //已过期
            if (statusCode == 9) {
                // Status 9 overrides the apply state and shows a greyed expired label, whatever
                // is_apply holds.
                btn_release_suiji.setVisibility(View.GONE);
                manager.beginTransaction().hide(noStartFragment)
                        .hide(pingJiaFragment)
                        .commit();
                // The button is hidden, restyled and shown again, ending visible with the expired
                // label.
                btn_canyu_activity.setVisibility(View.VISIBLE);
                btn_sign.setVisibility(View.GONE);
                btn_sign.setText("已过期");
                btn_sign.setClickable(false);
                btn_sign.setTextColor(Color.parseColor("#999999"));
                btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                btn_sign.setVisibility(View.VISIBLE);


            } else if (is_apply.equals("0")) {
                //未申请
                btn_release_suiji.setVisibility(View.GONE);
                // is_apply "0": the viewer has not applied.
                ll_success_layout.setVisibility(View.VISIBLE);
                // Only while the event is not started is the apply list fetched to see whether
                // joining is still possible.
                if (statusCode == 0) {

                    // The limit comes from the loaded result, defaulting to one person, the same
                    // default used for the people label.
                    int maxPeople = Integer.parseInt(info.getData().getInfo().getNumber() == null ? "1" : info.getData().getInfo().getNumber());

                    // Asynchronous: the label is set when the list arrives, after this method has
                    // already returned.
                    ApplylistUtils.initData(ExerciseDetailsActivity.this, id, new ApplylistUtils.OnApplylistListener() {
                        @Override
                        public void onSussess(ApplylistActivityResult data) {
                            List<ApplylistActivityResult.DataBean.PartakeBean> partake = data.getData().getPartake();
                            // Full only when the participant count equals the limit exactly, e.g.
                            // a limit of 5 with 5 participants.
                            if (maxPeople == partake.size()) {
                                btn_sign.setText("参与人数已满");
                                btn_sign.setClickable(false);
                                btn_sign.setTextColor(Color.parseColor("#999999"));
                                btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                            } else {
                                btn_sign.setText("立即参与");
                                btn_sign.setClickable(true);
                                btn_sign.setTextColor(Color.parseColor("#ffffff"));
                                btn_sign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                                btn_sign.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Guests are sent to login; logged-in users need a user
                                        // status of "1", or they are asked to complete real-name
                                        // verification.
                                        if (isLogined()) {
                                            UserUtils.getUserInfo(ExerciseDetailsActivity.this, new OnUserInfoListener() {
                                                @Override
                                                public void onSuccess(UserBean bean) {
                                                    String userStatus = bean.getStatus() == null ? "0" : bean.getStatus();
                                                    if (userStatus.equals("1")) {
                                                        Intent intent = new Intent(ExerciseDetailsActivity.this, CommunityActivity.class);
                                                        intent.putExtra("id", id);
                                                        // Request code 256; an RESULT_OK from this screen
                                                        // makes onActivityResult reload the page.
                                                        startActivityForResult(intent, 256);
                                                    } else {
                                                        showToast("请实名认证");
                                                        RealNameAuthenticationActivity.start(ExerciseDetailsActivity.this);
                                                    }

                                                }

                                                @Override
                                                public void onError(String message) {
                                                    showToast(message);
                                                }
                                            });
                                        } else {
                                            LoginActivity.startActivity(ExerciseDetailsActivity.this);
                                        }
                                    }
                                });

                            }


                        }

                        // A failed apply-list request leaves the button as it was.
                        @Override
                        public void onError(String message) {

                        }
                    });

                }


                // For status 1 to 3 this overwrites the label with started or ended; for status 0
                // the asynchronous result above sets it.
                canyuzheStatus(statusCode);

            } else if (is_apply.equals("1")) {
                // is_apply "1": applied and waiting; while not started the label reads "waiting
                // for selection".
                btn_release_suiji.setVisibility(View.GONE);
                if (statusCode == 0) {
                    btn_sign.setText("等待选择");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                }

                canyuzheStatus(statusCode);


            } else if (is_apply.equals("2")) {
                // is_apply "2": selected. A running offline event offers sign-in, a running online
                // event shows "in progress", and statuses 2 and 3 show started and ended.
                if (statusCode == 1) {
                    if (type.equals("1")) {
                        btn_release_suiji.setVisibility(View.GONE);

                        btn_sign.setText("进行中");
                        btn_sign.setClickable(false);
                        btn_sign.setTextColor(Color.parseColor("#999999"));
                        btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    } else {
                        btn_release_suiji.setVisibility(View.GONE);
                        btn_sign.setText("签到");
                        btn_sign.setClickable(true);
                        btn_sign.setTextColor(Color.parseColor("#ffffff"));
                        btn_sign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                        btn_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sign-in opens the QR scan screen; the page reloads on return
                                // through onResume.
                                CommonScanActivity.start(ExerciseDetailsActivity.this);
                            }
                        });
                    }
                } else if (statusCode == 2) {
                    btn_release_suiji.setVisibility(View.GONE);
                    btn_sign.setText("活动已开始");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));

                } else if (statusCode == 3) {
                    btn_release_suiji.setVisibility(View.GONE);
                    //已经结束
                    btn_sign.setText("已结束");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));

                } else {
                    // Any other status, such as 0, shows a greyed "not started yet" label.
                    btn_release_suiji.setVisibility(View.GONE);
                    btn_sign.setText("待开始");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                }

            } else if (is_apply.equals("3")) {
                // is_apply "3": already signed in; these viewers may also post notes, so the
                // release button stays visible.
                btn_release_suiji.setVisibility(View.VISIBLE);
                if (statusCode == 1) {
                    if (type.equals("1")) {
                        btn_sign.setText("进行中");
                        btn_sign.setClickable(false);
                        btn_sign.setTextColor(Color.parseColor("#999999"));
                        btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    } else {
                        btn_sign.setText("已签到");
                        btn_sign.setClickable(false);
                        btn_sign.setTextColor(Color.parseColor("#999999"));
                        btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    }

                } else if (statusCode == 0) {
                    // Status 0 greys the button with the waiting label, as for is_apply "1".
                    btn_sign.setText("等待选择");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));

                } else if (statusCode == 2) {
                    btn_sign.setText("活动已开始");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                } else if (statusCode == 3) {
                    btn_sign.setText("已结束");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                }

            } else if (is_apply.equals("4")) {

                // is_apply "4": the viewer may evaluate the other participants, and the evaluation
                // fragment is shown.
                btn_release_suiji.setVisibility(View.VISIBLE);

                //可评价
                btn_sign.setText("评价参与者");
                manager.beginTransaction().hide(noStartFragment)
                        .show(pingJiaFragment)
                        .commit();
                btn_sign.setClickable(true);
                btn_sign.setTextColor(Color.parseColor("#ffffff"));
                btn_sign.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                btn_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EvaluateActivity.start(ExerciseDetailsActivity.this, id);

                    }
                });
                // A finished event (status 3) replaces the evaluate action with a greyed "ended"
                // label; the listener set above stays attached to the button.
                if (statusCode == 3) {
                    btn_sign.setText("已结束");
                    btn_sign.setClickable(false);
                    btn_sign.setTextColor(Color.parseColor("#999999"));
                    btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                }

            } else if (is_apply.equals("5")) {
                //评价完成
                btn_release_suiji.setVisibility(View.VISIBLE);
                // is_apply "5": evaluation is done; the evaluation fragment stays visible and the
                // button is greyed as finished.
                manager.beginTransaction().hide(noStartFragment)
                        .show(pingJiaFragment)
                        .commit();
                btn_canyu_activity.setVisibility(View.VISIBLE);
                btn_sign.setVisibility(View.GONE);
                btn_sign.setText("已完成");
                btn_sign.setClickable(false);
                btn_sign.setTextColor(Color.parseColor("#999999"));
                btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                btn_sign.setVisibility(View.VISIBLE);


            }
        }
        // Both branches above set ll_success_layout visible, so the avatar row is refreshed on
        // each call.
        if (ll_success_layout.getVisibility() == View.VISIBLE) {
            initStackAllView(statusCode);
        }

    }

    /**
     * Shared label for viewers without a confirmed place: statuses 1 and 2 show "activity
     * started", 3 shows "ended", and other codes leave the button unchanged.
     */
    private void canyuzheStatus(int statusCode) {
        if (statusCode == 1) {
            btn_sign.setText("活动已开始");
            btn_sign.setClickable(false);
            btn_sign.setTextColor(Color.parseColor("#999999"));
            btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
        } else if (statusCode == 2) {
            btn_sign.setText("活动已开始");
            btn_sign.setClickable(false);
            btn_sign.setTextColor(Color.parseColor("#999999"));
            btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));

        } else if (statusCode == 3) {
            //已经结束
            btn_sign.setText("已结束");
            btn_sign.setClickable(false);
            btn_sign.setTextColor(Color.parseColor("#999999"));
            btn_sign.setBackground(getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));

        }
    }

    /**
     * Replaces the two child fragments with fresh instances built from this load's data, both
     * added to ll_more_info, with the not-started fragment shown first.
     */
    private void initFragment(String group_id, String title, String num, List<InfoActivityResult.DataBean.InfoBean.appraisesBean> appraises) {
        // Skipped while finishing, so a late network result does not add fragments to a closing
        // activity.
        if (!isFinishing()) {
            FragmentTransaction transaction = manager.beginTransaction();
            // The previous pair from an earlier load is removed in the same transaction, so only
            // one pair is ever attached.
            if (noStartFragment != null)
                transaction.remove(noStartFragment);
            if (pingJiaFragment != null)
                transaction.remove(pingJiaFragment);
            // The not-started fragment gets the group, event id, shortened title and participant
            // limit; the evaluation fragment gets the appraisal list.
            noStartFragment = ExerciseDetailsNoStartFragment.newInstance(group_id, id, title, num);
            pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(appraises);
            transaction.add(R.id.ll_more_info, noStartFragment);
            transaction.add(R.id.ll_more_info, pingJiaFragment);
            // commitAllowingStateLoss avoids an exception when a network result arrives after the
            // state has been saved.
            transaction.show(noStartFragment).hide(pingJiaFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Set by initStackAllView: 0 when the event has participants and -1 otherwise; the share
     * button reads it.
     */
    int isEdit = -1;

    /**
     * Loads the apply list and redraws the participant avatar row, the joined and signed-in counts
     * and the is_me hint for the owner.
     */
    private void initStackAllView(int statusCode) {
        ApplylistUtils.initData(ExerciseDetailsActivity.this, id, new ApplylistUtils.OnApplylistListener() {
            @Override
            public void onSussess(ApplylistActivityResult data) {
                try {
                    // Any failure in here, such as a null list or an unparsable status, is
                    // swallowed and leaves the row as it was.
                    ApplylistActivityResult.DataBean dataBean = data.getData();
                    List<ApplylistActivityResult.DataBean.ApplyBean> apply = dataBean.getApply();
                    List<ApplylistActivityResult.DataBean.PartakeBean> partake = dataBean.getPartake();
                    if (partake.size() != 0) {
                        isEdit = 0;
                    } else {
                        isEdit = -1;
                    }
                    // The row is cleared first so a reload does not append a second copy of each
                    // avatar.
                    daview_success.removeAllViews();
                    // Counts participants whose status is 3 or more, the ones drawn in the red
                    // style and reported as signed in.
                    int red = 0;
                    for (int j = 0; j < partake.size(); j++) {
                        StrokeCircularImageView img;
                        // A null participant status counts as 0, which is drawn without the red
                        // style.
                        int status = Integer.parseInt(partake.get(j).getStatus() == null ? "0" : partake.get(j).getStatus());

                        // The first avatar uses its own layout and the rest use the stacked one,
                        // each in a red variant when status is 3 or more.
                        if (j == 0) {
                            if (status >= 3) {
                                red++;
                                img = (StrokeCircularImageView) LayoutInflater.from(ExerciseDetailsActivity.this)
                                        .inflate(R.layout.statck_img_one_red, daview_success, false);

                            } else {
                                img = (StrokeCircularImageView) LayoutInflater.from(ExerciseDetailsActivity.this)
                                        .inflate(R.layout.stack_img_one, daview_success, false);

                            }

                        } else {
                            if (status >= 3) {
                                red++;
                                img = (StrokeCircularImageView) LayoutInflater.from(ExerciseDetailsActivity.this)
                                        .inflate(R.layout.stack_img_red, daview_success, false);
                            } else {
                                img = (StrokeCircularImageView) LayoutInflater.from(ExerciseDetailsActivity.this)
                                        .inflate(R.layout.stack_img, daview_success, false);
                            }

                        }
                        GlideManager.loadAvatar(ExerciseDetailsActivity.this, partake.get(j).getAvatar(), img);
                        daview_success.addView(img);

                    }
                    // For example three participants with statuses 3, 1 and 4 give red = 2 and the
                    // label "3/2".
                    tv_jigji.setText(partake.size() + "/" + red);
                    // Reads info from the loaded result, which is set whenever this runs since it
                    // is only reached from isBottomStatus after a load.
                    String type = android.text.TextUtils.isEmpty(info.getData().getInfo().getType()) ? "2" : info.getData().getInfo().getType();
                    // Offline events (type "2") show the avatars with the "3 joined, 2 signed in"
                    // text; online events hide the avatars and show only the joined count.
                    if (type.equals("2")) {
                        tv_success_peo_num.setText(partake.size() + "人参与，" + red + "人签到");
                        daview_success.setVisibility(View.VISIBLE);
                        // is_me is shown only when the event has not started, has no applicants
                        // and no participants, and the stored user id is the event's owner.
                        if (statusCode == 0) {
                            if ((apply != null && apply.size() != 0) || (partake != null && partake.size() != 0)) {
                                is_me.setVisibility(View.GONE);
                            } else {
                                if (Remember.getString("user_id", "").equals(info.getData().getInfo().getUser_id())) {
                                    is_me.setVisibility(View.VISIBLE);
                                } else {
                                    is_me.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            is_me.setVisibility(View.GONE);
                        }
                    } else {
                        tv_success_peo_num.setText(partake.size() + "人参与");
                        daview_success.setVisibility(View.GONE);
                        if (statusCode == 0) {
                            if ((apply != null && apply.size() != 0) || (partake != null && partake.size() != 0)) {
                                is_me.setVisibility(View.GONE);
                            } else {
                                if (Remember.getString("user_id", "").equals(info.getData().getInfo().getUser_id())) {
                                    is_me.setVisibility(View.VISIBLE);
                                } else {
                                    is_me.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            is_me.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Single handler for every clickable id listed here; handlers that need loaded data return
     * early while info is still null.
     */
    @OnClick({R.id.iv_avatar, R.id.btn_start_location, R.id.iv_is_guanzhu, R.id.daview_success, R.id.back, R.id.btn_more, R.id.btn_start_huodong, R.id.btn_like, R.id.btn_shoucang, R.id.btn_qrcode, R.id.btn_pingjia, R.id.btn_finish_activity, R.id.btn_edit, R.id.btn_delete, R.id.layout_suiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar row opens the full participant list for this event.
            case R.id.daview_success:
                ParticipantActivity.start(ExerciseDetailsActivity.this , id);
                break;

            case R.id.btn_qrcode:
                if (info == null) {
                    return;
                }
                // Shows the event's sign-in QR code in a popup centred on the root layout.
                new SignQrcodeDialog(ExerciseDetailsActivity.this, info.getData().getInfo().getQrcode())
                        .showAtLocation((View) findViewById(R.id.ll_layout), Gravity.CENTER, 0, 0);
                break;

            case R.id.btn_edit:
                ReleaseExerciseActivity.start(this , id , info);

                break;
            case R.id.btn_delete:
                // Deletion runs only after the user confirms the dialog.
                DiaLogUtils.showDialog(ExerciseDetailsActivity.this, "提示 ", "是否删除活动?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        deleteActivity();// 删除活动
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.btn_finish_activity://完成活动
                // The confirm text warns that people who have not signed in lose their reward;
                // ending runs only on confirm.
                DiaLogUtils.showDialog(ExerciseDetailsActivity.this, "完成确认 ", "未签到者将不可获得果汁奖励", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        finishhuodong();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.iv_is_guanzhu:
                if (isLogined()) {
                    if (info == null) {
                        return;
                    }
                    // Flipped before the request so collection sends the new state; collection's
                    // failure callback flips it back.
                    if (isGuanZhu.equals("0")) {
                        isGuanZhu = "1";
                    } else {
                        isGuanZhu = "0";
                    }
                    collection(isGuanZhu, "1");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_start_huodong://开始活动
                if (isLogined()) {
                    if (info == null) {
                        return;
                    }
                    if (info.getData() == null) {
                        return;
                    }
                    InfoActivityResult.DataBean.InfoBean startInfo = info.getData().getInfo();
                    if (startInfo == null) {
                        return;
                    }
                    // With no group yet the owner must pick participants first; the application's
                    // member list is required and a missing one asks for a refresh.
                    if (android.text.TextUtils.isEmpty(startInfo.getGroup_id())) {
                        CustomApplication application = (CustomApplication) this.getApplication();
                        if (application.getList() == null) {
                            showToast("数据获取失败 ,请刷新重新获取");
                            return;
                        }
                        String number = startInfo.getNumber() == null ? "1" : startInfo.getNumber();
                        // The member list is passed as Serializable, so it must be a serializable
                        // list type.
                        SelectMemberActivity.start(this, startInfo.getGroup_id(), id, startInfo.getTitle(), (Serializable) application.getList(), number);
                    } else {
                        // With a group already present the event is started right away.
                        starthuodong();
                    }
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.layout_suiji:
                if (info == null) {
                    return;
                }
                if (info.getData() == null) {
                    return;
                }
                // Opens the notes list with the event id, the viewer's apply state, owner, status
                // and title, which that screen needs to decide what it offers.
                SuijiDetailsActivity.start(ExerciseDetailsActivity.this, id, info.getData().getInfo().getIs_apply(), info.getData().getInfo().getUser_id(), info.getData().getInfo().getStatus(), info.getData().getInfo().getTitle());
                break;
            case R.id.btn_like:
                if (isLogined()) {
                    // Like and collect work like follow: the flag flips first and is sent as the
                    // new state; collection reverts it on failure.
                    if (isLike.equals("0")) {
                        isLike = "1";
                    } else {
                        isLike = "0";
                    }
                    collection(isLike, "3");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_shoucang:
                if (isLogined()) {
                    if (isShoucang.equals("0")) {
                        isShoucang = "1";
                    } else {
                        isShoucang = "0";
                    }
                    collection(isShoucang, "2");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_more:
                if (info == null) {
                    return;
                }
                InfoActivityResult.DataBean data = info.getData();
                if (data == null) {
                    return;
                }
                InfoActivityResult.DataBean.InfoBean shareInfo = data.getInfo();
                if (shareInfo == null) {
                    return;
                }
                // The share card carries the event's title, text and id; null title and text
                // become empty strings.
                SharBean sharBean = new SharBean();
                sharBean.setType("活动");
                sharBean.setTitle(shareInfo.getTitle() == null ? "" : shareInfo.getTitle());
                sharBean.setContent(shareInfo.getExplain() == null ? "" : shareInfo.getExplain());
                sharBean.setId(id);
                sharBean.setUrl("http://share.example/h5/index.html#/pages/new/activityinfo/index?id=" + id);
                if (isMe) {
                    String status = shareInfo.getStatus() == null ? "0" : shareInfo.getStatus();
                    this.isMe = status.equals("0") ? true : false;
                }
                if (isEdit == 0) {
                    isMe = false;
                }
                new SharPopWindow(this, false, sharBean, null)
                        .showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            // Opens the evaluation screen; btn_pingjia is made unclickable in the finished, review
            // and expired states.
            case R.id.btn_pingjia:
                EvaluateActivity.start(this, id);
                break;
            case R.id.btn_start_location:
                if (info == null) {
                    return;
                }
                if (info.getData() == null) {
                    return;
                }
                InfoActivityResult.DataBean.InfoBean locationInfo = info.getData().getInfo();
                if (locationInfo == null) {
                    return;
                }
                // Opens a map for the event's coordinates and place through the helper built in
                // initViews.
                startMapUtils.start(locationInfo.getLatitude(), locationInfo.getLongitude(), locationInfo.getPlace());
                break;
            case R.id.iv_avatar:
                if (isLogined()) {
                    if (info == null) {
                        return;
                    }
                    if (info.getData() == null) {
                        return;
                    }
                    if (info.getData().getInfo() == null) {
                        return;
                    }
                    // Shows the organiser's profile by user id and nickname.
                    UserCenterActivity.start(this, info.getData().getInfo().getUser_id(), info.getData().getInfo().getNikename());
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    //完成活动

    private void finishhuodong() {
        // Ends the event; on success the chat group is closed, listeners are told through
        // EventBus, and the page reloads with the new status.
        DialogManager.showLoading(this);
        EndActivityParams params = new EndActivityParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).endActivity(params).enqueue(new BaseCallBack<BaseResult>(false) {
            @Override
            public void onSuccess(BaseResult o) {

                // Read from the last load, so info must be set; a group_id that is null or not a
                // number makes parseLong throw and the group close is skipped.
                String group_id = info.getData().getInfo().getGroup_id();
                try {

                    JpushManager.closeGroup(Long.parseLong(group_id), new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {

                        }
                    });
                } catch (Exception e) {

                }
                // ActivityEvent(true) tells other EventBus subscribers that the event changed so
                // they can refresh.
                EventBus.getDefault().post(new ActivityEvent(true));
                initData();

            }

            @Override
            public void onThrowable(String message) {
                // Only failure closes the loading dialog here; on success initData takes over the
                // loading state.
                DialogManager.dimissDialog();
                showToast(message);
            }
        });

    }

    //删除活动
    private void deleteActivity() {
        // Deletes the event; on success other screens are notified and this page closes, since
        // there is nothing left to show.
        DialogManager.showLoading(this);
        DeleteActivityParams params = new DeleteActivityParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).deleteActivity(params).enqueue(new BaseCallBack<CreateActivityResult>() {
            @Override
            public void onSuccess(CreateActivityResult o) {
                EventBus.getDefault().post(new ActivityEvent(true));
                finish();
            }

            @Override
            public void onThrowable(String meg) {
                showToast(meg);
            }
        });
    }

    /**
     * type ： 1 关注  , 2 收藏 , 3 喜欢
     * status : 0取消 ， 1关注
     */
    private void collection(String col_status, String type) {
        // Sends one toggle of follow ("1", on the organiser's user id), collect ("2") or like
        // ("3", both on the event id), then updates the count and icon on success.
        DialogManager.showLoading(this);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        if (type.equals("1")) {
            params.setRid(info.getData().getInfo().getUser_id());
        } else {
            params.setRid(id);
        }
        // The local "0" (turning off) is sent as status "99", and any other value as status "0".
        if (col_status.equals("0")) {
            params.setStatus("99");
        } else {
            params.setStatus("0");
        }
        params.setType(type);
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult o) {
                // Counts are kept in the loaded bean, so the next toggle builds on the updated
                // value instead of the server's old one.
                InfoActivityResult.DataBean.InfoBean infoBean = info.getData().getInfo();
                String num = "0";
                // For example liking with like_num "4" sends status "0" and on success stores and
                // shows "5"; unliking from "5" stores "4".
                if (col_status.equals("0")) {
                    if (type.equals("1")) {
                        showToast("取消关注成功");
                    } else if (type.equals("2")) {
                        num = infoBean.getCollect_num() == null ? "0" : infoBean.getCollect_num();
                        int i = Integer.parseInt(num);
                        i--;
                        num = i + "";
                        infoBean.setCollect_num(num);
                        showToast("取消收藏成功");
                    } else if (type.equals("3")) {
                        num = infoBean.getLike_num() == null ? "0" : infoBean.getLike_num();
                        int i = Integer.parseInt(num);
                        i--;
                        num = i + "";
                        infoBean.setLike_num(num);
                    }
                } else {
                    if (type.equals("1")) {
                        showToast("关注成功");
                    } else if (type.equals("2")) {
                        showToast("收藏成功");
                        num = infoBean.getCollect_num() == null ? "0" : infoBean.getCollect_num();
                        int i = Integer.parseInt(num);
                        i++;
                        num = i + "";
                        infoBean.setCollect_num(num);
                    } else if (type.equals("3")) {
                        num = infoBean.getLike_num() == null ? "0" : infoBean.getLike_num();
                        int i = Integer.parseInt(num);
                        i++;
                        num = i + "";
                        infoBean.setLike_num(num);
                    }
                }
                // Other screens are told the event changed so their lists can show the new like or
                // collect state.
                EventBus.getDefault().post(new ActivityEvent(true));
                // Follow leaves num at "0", which iscollection does not display.
                iscollection(col_status, type, num);
            }

            @Override
            public void onThrowable(String meg) {
                // On failure the flag returns to its state before the tap, so the next tap retries
                // the same change.
                String previous = col_status.equals("0") ? "1" : "0";
                if (type.equals("1")) {
                    isGuanZhu = previous;
                } else if (type.equals("2")) {
                    isShoucang = previous;
                } else if (type.equals("3")) {
                    isLike = previous;
                }
                showToast(meg);
            }
        });
    }

    /**
     * Applies a toggle to the screen: col_status "1" picks the active icon and anything else the
     * inactive one; collect and like also show num.
     */
    private void iscollection(String col_status, String type, String num) {
        if (col_status.equals("1")) {
            if (type.equals("1")) {
                iv_is_guanzhu.setImageResource(R.mipmap.huodong_guanzhu);
            } else if (type.equals("2")) {
                ivShoucang.setImageResource(R.mipmap.start_huodong);
            } else if (type.equals("3")) {
                ivLike.setImageResource(R.mipmap.woyijingxihuanla);
            }
        } else {
            if (type.equals("1")) {
                iv_is_guanzhu.setImageResource(R.mipmap.msg_huxiangguanzhu);
            } else if (type.equals("2")) {
                ivShoucang.setImageResource(R.mipmap.morende_start);
            } else if (type.equals("3")) {
                ivLike.setImageResource(R.mipmap.gerenxiaoxinxin_false);
            }
        }

        // Follow has no counter, so only types "2" and "3" write num to their labels.
        if (!type.equals("1")) {
            if (type.equals("2")) {
                tvShoucangNum.setText(num);
            } else if (type.equals("3")) {
                tvLikeNum.setText(num);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Marks the fragment state as not saved before the default back handling, so fragment work
        // done during back does not run against a saved state.
        onStateNotSaved();
        super.onBackPressed();
    }

    //开始活动
    private void starthuodong() {
        // Starts the event; on success the page reloads to the running state and other screens are
        // notified.
        DialogManager.showLoading(this);
        StartActivityParams params = new StartActivityParams();
        params.set_t(getToken());
        params.setId(id);
        // As in finishhuodong, a failure closes the loading dialog here, while success leaves it
        // to the reload.
        RetrofitManger.initRetrofit().create(ApiReposition.class).startActivity(params).enqueue(new BaseCallBack<BaseResult>(false) {
            @Override
            public void onSuccess(BaseResult o) {
                initData();
                EventBus.getDefault().post(new ActivityEvent(true));
            }

            @Override
            public void onThrowable(String meg) {
                DialogManager.dimissDialog();
                showToast(meg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initViews.
        if (bind != null) {
            bind.unbind();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the UMeng share SDK so a share flow started from the share popup
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as the request 256 from the join screen, reloads the page.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }


    /**
     * Entry point for other screens; it does nothing for a null or finishing context and opens
     * ExerciseDetailsForActivity rather than this class.
     */
    public static void start(Context context, String id) {
        if (context == null) {
            return;
        } else {
            // The context is cast to Activity, so callers must pass an Activity, not an
            // application context.
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        ExerciseDetailsForActivity.start(context, id, true);
    }
}
