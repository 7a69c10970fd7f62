/*
 * Shows the detail screen for one activity or one chuchuang item, chosen by the isActivity and id
 * intent extras, and runs the actions offered on it. onResume, the login event and most successful
 * actions call initData(). initData() fetches the item, keeps it in info, sets activityId and
 * userId, reloads comment page 1, and picks the title layout by classify. It also builds the
 * bottom bar and the owner-only fragment for the item. setBaseData then fills the list header held
 * by ViewHolder. Follow, like, comment, start, end, refund and status calls read info and the flag
 * fields, post an EventBus event, and usually call initData() again.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jmessage.biz.k.i;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.ChuChuangEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.params.ApplylistActivityParams;
import com.obveren.ifsir.domain.params.ChangestatusParams;
import com.obveren.ifsir.domain.params.ChuchuangEndParams;
import com.obveren.ifsir.domain.params.ChuchuangStartParams;
import com.obveren.ifsir.domain.params.ChuchuangYudingParams;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.DeleteActivityParams;
import com.obveren.ifsir.domain.params.EndActivityParams;
import com.obveren.ifsir.domain.params.HelplistParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.params.RepayShouzhangParams;
import com.obveren.ifsir.domain.params.StartActivityParams;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.HelplistResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnCommentListLoadListener;
import com.obveren.ifsir.listener.OnCreateGroupListener;
import com.obveren.ifsir.listener.OnPinglunLintener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.service.LocationService;
import com.obveren.ifsir.utils.ApplylistUtils;
import com.obveren.ifsir.utils.CommentLayoutUtils;
import com.obveren.ifsir.utils.DoubleUtils;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.follow.CommunityActivity;
import com.obveren.ifsir.views.activitys.follow.EvaluateActivity;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsNoStartFragment;
import com.obveren.ifsir.views.activitys.follow.ParticipantActivity;
import com.obveren.ifsir.views.activitys.follow.SelectMemberActivity;
import com.obveren.ifsir.views.activitys.follow.SignQrcodeDialog;
import com.obveren.ifsir.views.activitys.follow.TagImageFragment;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.index.suiji.SuiJiLayoutManager;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangPingJiaActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangStartFragment;
import com.obveren.ifsir.views.activitys.release.ReleaseSuiJiActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangDetailsAdapterNew;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.ifsir.views.progressdialog.InputTextMsgDialog;
import com.obveren.ifsir.views.widght.AvatarGroupLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动的详情页面
 */
public class ExerciseDetailsForActivity extends CustomBaseActivity {

    /**
     * Container for the bottom bar. Both initExerciseBottomView and initChuChuangBottomView bind a
     * newly built bar into it through bindView, and they do so on each details load.
     */
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    //刷新
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ExerciseStatusLayoutUtils bindExercisebottomView;
    /**
     * Holds the views of the comment list's header layout. It is created once in initCommentView
     * and filled by setBaseData after each successful details load.
     */
    private ViewHolder holder;
    /**
     * Members collected by startActivity() for the member picker. Applicants are copied into
     * PartakeBean form first, then participants are appended. The list is cleared at the start of
     * each response.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> list = new ArrayList<>();
    /**
     * Floating button. The onVisibility callback shows it to open ReleaseSuiJiActivity. The kefu
     * callback reuses it with another image to open the phone dialer.
     */
    @BindView(R.id.btn_release_suiji)
    ImageView btnReleaseSuiji;
    /**
     * The single comment input dialog. showInputDialog dismisses a showing one before it builds a
     * new one, so only the latest send listener is live.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Id of the comment or reply picked in the list. It is set on reply taps, and comment() sends
     * it as comment_id whenever it is not empty.
     */
    private String commentId;
    /**
     * Id from the launch intent. It is sent with the detail, comment, status, share and delete
     * requests.
     */
    private String id;//活动id
    /**
     * Id returned by the details response. Comment loading and the rating screen use it, so
     * comment pages can only load after the details call succeeds.
     */
    private String activityId;//活动id
    /**
     * Author id from the details response. It is passed to comment loading and to the adapter's
     * addData.
     */
    private String userId;//用户id
    /**
     * The last details response. Click handlers and action callbacks read it later. Many of them
     * check for null, because it stays null until the first load succeeds.
     */
    private InfoActivityResult info;
    /**
     * Group index of the comment being answered. It is saved before the input dialog opens and
     * read when the text is sent.
     */
    private int parentPosition;
    /**
     * Child index of the reply being answered. It is used only by the type 4 path of
     * showInputDialog.
     */
    private int childPosition;
    /**
     * Follow flag as a string, where "1" means set. Each load refreshes it from the server, with
     * null becoming "0". A tap flips it before collection() is called.
     */
    private String isGuanZhu = "0";
    /**
     * Like flag, kept the same way as isGuanZhu. It decides whether a like tap sends "1" (set) or
     * "0" (undo).
     */
    private String isLike = "0";
    @BindView(R.id.is_me)
    LinearLayout isMeLayout;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Comment list. Each comment is a group and its replies are children, with the ViewHolder
     * header view at the top.
     */
    ExpandableListView mRecyclerView_pinglun;
    private ShouZhangDetailsAdapterNew adapter;
    /**
     * Comment count text from the server, adjusted locally when a comment is sent or deleted. An
     * empty value is read as 0.
     */
    private String comment_num;//评论数量
    /**
     * Like count text and icon, handed over by a bottom-bar helper through onGetShuaZiView. It is
     * null until then, and iscollection checks for that.
     */
    private TextView tvShuaZi;
    private ImageView ivShuazi;
    /**
     * Same instance as this, kept for the anonymous classes that need a Context.
     */
    private ExerciseDetailsForActivity context;
    /**
     * Set once in initCommentView from isActivity, to 1 or 2. It is passed to the adapter and to
     * the input dialog for top-level comments.
     */
    int type = 0;//评论类型 1 是活动  2是橱窗 3是回复 4是回复的回复
    private boolean isActivity;//判断是否活动 true是
    /**
     * Index of the image page last shown. onPageSelected updates it, and setBaseData restores it
     * after a reload so the pager does not jump back to the first image.
     */
    private int position;
    private StartMapUtils startMapUtils;
    /**
     * Next comment page. It is reset to 1 on each details load, sent comment and delete, and
     * increased on load-more.
     */
    int pn = 1;//评论页码
    /**
     * Cached app state, read once in initLocation. initData reads its latitude and longitude for
     * each request, so initLocation must run before the first load.
     */
    private CaCheBean caChe;
    /**
     * Fragment manager, fetched lazily by the fragment helpers when it is still null.
     */
    private FragmentManager manager;
    /**
     * Last fragment added to ll_more_info for activity items. GoneFragment removes it only while
     * isActivity is true.
     */
    private ExerciseDetailsNoStartFragment noStartFragment;//活动未开始布局
    /**
     * Last fragment added to ll_more_info for non-activity items. GoneFragment removes it only
     * while isActivity is false.
     */
    private ChuChuangStartFragment chuChuangStartFragment;//初创活动开始布局

    @Override
    public void initVariables() {
        // Reads the launch extras before initViews runs. isActivity defaults to false when it is
        // missing. getStringExtra returns null for a missing id, and later requests would then
        // carry that null.
        intent = getIntent();
        isActivity = intent.getBooleanExtra("isActivity", false);
        id = intent.getStringExtra("id");
    }
    /**
     * Launch intent saved by initVariables. initChuChuangBottomView reads its type extra again
     * with a default of 0, where initData reads it with a default of 1.
     */
    private Intent intent;
    @Override
    public void initViews() {
        // Runs once after initVariables. It binds the views, registers for EventBus (undone in
        // onDestroy), builds the comment list and checks the location. It does not load data;
        // onResume calls initData() for that.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        initCommentView();
        // Map launcher used by the address row's navigation button.
        startMapUtils = new StartMapUtils(this, getSupportFragmentManager());

        initLocation();

        // Pull-to-refresh reloads the whole screen through initData(), which also restarts
        // comments at page 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Load-more asks for the next comment page only. pn is increased first, so the request
        // uses the new page number.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }
        });

    }

    /**
     * 初始化评论
     */
    private void initCommentView() {
        // Builds the header and the comment list before any data exists. The header is added
        // before setAdapter, which is the order ListView has required on older Android versions.
        View heardView = LayoutInflater.from(this).inflate(R.layout.heard_exercise, null);
        holder = new ViewHolder(heardView);
        // Both branches show the same header label. Only type differs, 1 for activity items and 2
        // for others, and it stays fixed for the life of the screen.
        if (isActivity) {
            type = 1;
            holder.tvCommentCount.setText("评价");
        } else {
            type = 2;
            holder.tvCommentCount.setText("评价");
        }

        // The header comment button opens the dialog with no reply target, so its text goes to
        // comment().
        holder.btnComment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInputDialog(null, type);
                    }
                });

        mRecyclerView_pinglun = findViewById(R.id.mRecyclerView_pinglun);
        // The adapter receives type so it can make its own requests, such as replies through
        // huifu, for the right kind of item.
        adapter = new ShouZhangDetailsAdapterNew(this, getSupportFragmentManager());
        adapter.setType(type);
        mRecyclerView_pinglun.addHeaderView(heardView);
        mRecyclerView_pinglun.setAdapter(adapter);
        // The adapter reports one index for a comment and two (group, child) for a reply. Taps on
        // the user's own comment or reply are ignored, matched by the user_id stored with
        // Remember. A stale index throws IndexOutOfBoundsException, which is swallowed so no
        // dialog opens.
        adapter.setOnPinglunLintener(new OnPinglunLintener() {
            @Override
            public void onClick(int... position) {
                try {
                    if (position.length == 1) {//评论
                        String user_id = adapter.getList().get(position[0]).getUser_id();
                        if (Remember.getString("user_id", "").equals(user_id)) {
                            return;
                        }
                        List<CommentsBean> list = adapter.getList();
                        parentPosition = position[0];
                        commentId = list.get(position[0]).getId();//获取评论的id

                        // Type 3 makes the dialog send its text through adapter.huifu with the
                        // group index only.
                        showInputDialog("回复" + list.get(position[0]).getNikename(), 3);
                    } else {//回复
                        String user_id = adapter.getList().get(position[0]).getReply().get(position[1]).getUser_id();
                        if (Remember.getString("user_id", "").equals(user_id)) {
                            return;
                        }
                        List<CommentsBean> list = adapter.getList();
                        parentPosition = position[0];
                        childPosition = position[1];
                        commentId = list.get(position[0]).getReply().get(position[1]).getId();//获取评论的id

                        // Type 4 makes the dialog send its text through the huifu overload that
                        // takes both the group and the child index.
                        showInputDialog("回复" + list.get(position[0]).getReply().get(position[1]).getNikename(), 4);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
        });

        // Called by the adapter after it deletes an item. The shown count drops by one but never
        // below 0, so "3" becomes "2" and "0" stays "0". pn goes back to 1 without a reload.
        adapter.setOnItemDeletedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {

                int count = Integer.parseInt(TextUtils.isEmpty(comment_num) ? "0" : comment_num);
                if (count > 0)
                    count--;
                comment_num = "" + count;
                holder.tv_pinglun_count.setText("全部评论(" + comment_num + ")");
                pn = 1;

            }
        });

        // Returning true consumes group clicks, so groups neither collapse nor expand on tap. They
        // are expanded in code after each load.
        mRecyclerView_pinglun.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }


    /**
     * 活动评论数据
     *
     * @param pn
     */
    private void initData(int pn) {
        // Loads one page of comments through CommentLayoutUtils using activityId, userId and type,
        // which the details response must already have set. The callback reads the parameter pn,
        // which hides the field of the same name.
        DialogManager.showLoading(context);
        CommentLayoutUtils commentLayoutUtils = new CommentLayoutUtils(this);
        commentLayoutUtils.initData(pn, activityId, userId, type, null, new OnCommentListLoadListener() {
            @Override
            public void loadSuccess(List<CommentsBean> listdata) {
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 replaces the adapter contents. For later pages, refresh is switched on
                // when the page came back empty and switched off otherwise.
                if (pn == 1) {
                    adapter.clear();
                } else {
                    if (listdata.size() == 0)
                        mSmartRefreshLayout.setEnableRefresh(true);
                    else
                        mSmartRefreshLayout.setEnableRefresh(false);
                }
                // New comments are appended, with the author id passed along to the adapter.
                adapter.addData(listdata, userId);

                List<CommentsBean> all = adapter.getList();

                // When the adapter holds only the new items (the first page, or nothing loaded
                // before), every group is expanded. Otherwise only the groups just appended are
                // expanded.
                if (all.size() == listdata.size()) {
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (mRecyclerView_pinglun != null)
                            mRecyclerView_pinglun.expandGroup(i);
                    }
                } else {
                    // Example: 10 groups held, 4 just loaded, so expansion starts at index 10 - 4
                    // = 6 and runs up to index 9.
                    for (int i = all.size() - listdata.size(); i < all.size(); i++) {
                        if (mRecyclerView_pinglun != null)
                            mRecyclerView_pinglun.expandGroup(i);
                    }
                }
            }
        });
    }

    /**
     * 活动未开始的布局
     */
    private void initFragment(String groupId, String name, String number) {
        // Shows the not-started fragment to the author of an activity item. It stops when the
        // screen is finishing, and it removes the previous fragment first so that reloads do not
        // stack copies in ll_more_info.
        if (isFinishing()) return;
        GoneFragment();
        if (manager == null) manager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        noStartFragment = ExerciseDetailsNoStartFragment.newInstance(groupId, id, name, number);
        beginTransaction.add(R.id.ll_more_info, noStartFragment);
        // commitAllowingStateLoss lets the add go through even when a network callback arrives
        // after the state was saved. The cost is that the change can be lost if the activity is
        // restored.
        beginTransaction.show(noStartFragment).commitAllowingStateLoss();
    }

    /**
     * 初创活动开始布局
     */
    private void initChuChuangFragment(InfoActivityResult.DataBean.InfoBean infoBean) {
        // Same pattern for a chuchuang item opened by its author. The fragment gets the
        // applicant's nickname and avatar from infoBean.getApply().
        GoneFragment();
        if (manager == null) manager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        chuChuangStartFragment = ChuChuangStartFragment.newInstance(infoBean.getApply().getUser_nikename(),
                infoBean.getApply().getUser_avatar());
        beginTransaction.add(R.id.ll_more_info, chuChuangStartFragment);
        beginTransaction.show(chuChuangStartFragment).commitAllowingStateLoss();
    }

    /**
     * 清空到布局详情的fragment
     */
    private void GoneFragment() {
        // Removes only the fragment that matches isActivity. A null field means nothing was added
        // yet, so the method returns.
        if (isFinishing()) return;
        if (isActivity) {
            if (noStartFragment == null) return;
            if (manager == null) {
                manager = getSupportFragmentManager();
            }
            manager.beginTransaction().remove(noStartFragment).commitAllowingStateLoss();
        } else {
            if (chuChuangStartFragment == null) return;
            if (manager == null) manager = getSupportFragmentManager();
            manager.beginTransaction().remove(chuChuangStartFragment).commitAllowingStateLoss();
        }


    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // Reads the cached location once. When its flag says there is no fix, the method shows a
        // toast and starts LocationService. The request still uses whatever coordinates the cache
        // holds.
        caChe = CaCheUtils.getCaChe(this);
        if (!caChe.getLatlonBean().isIslocation()) {
            showToast("位置信息获取失败,正在重新定位");
            startService(new Intent(this, LocationService.class));
        }
    }

    /**
     * 数据
     */
    private void initData() {
        // Shared callback for both detail endpoints. On success it sets activityId and userId
        // before it loads comments, because comment loading reads them.
        BaseCallBack<InfoActivityResult> callBack = new BaseCallBack<InfoActivityResult>() {
            @Override
            public void onSuccess(InfoActivityResult result) {
                InfoActivityResult.DataBean data = result.getData();
                InfoActivityResult.DataBean.InfoBean infoBean = data.getInfo();

                activityId = infoBean.getId();//返回活动id
                // The rating button is rebound on each load with the activityId just returned.
                // setOnClickListener replaces the old listener rather than adding another.
                holder.btnPingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExercisePingjiaActivity.start(ExerciseDetailsForActivity.this, activityId, isActivity);
                    }
                });
                String classify = infoBean.getClassify();
                userId = infoBean.getUser_id();

                // Each details load restarts comments at page 1.
                pn = 1;
                initData(pn);
                // classify is a numeric string starting at 1, and initDetailsType gets it minus
                // one. For example, classify "1" selects case 0 and "5" selects case 4. parseInt
                // throws on a non-numeric value.
                initDetailsType(Integer.parseInt(classify) - 1);

                String myUserId = Remember.getString("user_id", "");
                // Classify 4 and 5 use the chuchuang bottom bar, and the applicant status is ""
                // when there is no apply entry. The chuchuang fragment shows only when the launch
                // type extra is 2 and the user is the author; every other case removes it.
                if (Integer.parseInt(classify) == 4 || Integer.parseInt(classify) == 5) {//初创活动
                    String status = infoBean.getApply() == null ? "" : infoBean.getApply().getStatusX();//申请状态
                    initChuChuangBottomView(infoBean.getUser_id(), infoBean.getStatus(), status, classify);
                    if (getIntent().getIntExtra("type", 1) == 2) {
                        if (myUserId.equals(infoBean.getUser_id())) {//自己
                            initChuChuangFragment(infoBean);
                        } else {//其他人
                            GoneFragment();
                        }
                    } else {
                        GoneFragment();
                    }

                } else {//活动详情
                    // Other classifies use the activity bottom bar, which needs status and number
                    // as numeric strings.
                    String isApply = infoBean.getIs_apply();
                    initExerciseBottomView(infoBean.getUser_id(), classify, Integer.parseInt(infoBean.getStatus()), isApply, infoBean.getGroup_id(), Integer.parseInt(infoBean.getNumber()));
                    // Only status 0 viewed by the author shows the not-started fragment. The title
                    // is cut to 15 characters, so a 20-character title keeps its first 15, and
                    // number defaults to "1".
                    if (Integer.parseInt(infoBean.getStatus()) == 0 ) {
                        if ( myUserId.equals(infoBean.getUser_id())){
                            String name = data.getInfo().getTitle() == null ? "" : data.getInfo().getTitle();
                            if (name.length() > 15) name = name.substring(0, 15);
                            String number = data.getInfo().getNumber() == null ? "1" : data.getInfo().getNumber();
                            initFragment(data.getInfo().getGroup_id(), name, number);

                        }else {
                            GoneFragment();
                        }
                    } else {
                        GoneFragment();
                    }
                }

                // The header is filled last, after the layout type and bottom bar are chosen.
                // setBaseData also ends the refresh animation.
                setBaseData(result);

            }

            @Override
            public void onThrowable(String error) {
                showToast("sssssssssss" + error);
                // Ends the pull indicator with a failure flag, so it stops spinning even though no
                // data arrived.
                mSmartRefreshLayout.finishRefresh(false);
            }
        };
        DialogManager.showLoading(this);
        // Builds the request from the stored token, the intent id and the cached coordinates.
        ActivityInfoParams activityInfoParams = new ActivityInfoParams();
        activityInfoParams.set_t(Remember.getString("token_value", ""));
        activityInfoParams.setId(id);
        LatLonBean latlonBean = caChe.getLatlonBean();
        activityInfoParams.setLatitude(latlonBean.getLat());
        activityInfoParams.setLongitude(latlonBean.getLon());
        // Activity items use activityInfo. Others use displayInfo and also send the launch type
        // extra, which defaults to 1.
        if (isActivity) {
            RetrofitManger.initRetrofit().create(ApiReposition.class)
                    .activityInfo(activityInfoParams)
                    .enqueue(callBack);
        } else {//橱窗
            activityInfoParams.setType(getIntent().getIntExtra("type", 1));
            RetrofitManger.initRetrofit().create(ApiReposition.class)
                    .displayInfo(activityInfoParams)
                    .enqueue(callBack);
        }
    }

    /**
     * body数据
     */
    private void setBaseData(InfoActivityResult result) {
        // Fills the header from one details response and stores it in info for later handlers.
        // Click listeners are set again on each call, and each replaces the previous one.
        this.info = result;
        InfoActivityResult.DataBean.InfoBean infoBean = result.getData().getInfo();

        holder.tvBrowseCount.setText(infoBean.getBrowse_num());

        // The verified badge shows only when is_authentication is "2".
        if ("2".equals(infoBean.getIs_authentication())) {
            holder.isRenzheng.setVisibility(View.VISIBLE);
        } else {
            holder.isRenzheng.setVisibility(View.GONE);
        }

        holder.tvUsername.setText(infoBean.getNikename());
        // Avatar loading, the current user's avatar and the author click handler are skipped while
        // the screen is finishing, so no image load starts for a closing screen.
        if (!isFinishing()) {
            GlideManager.loadAvatar(this, infoBean.getAvatar(), holder.ivAvatar);

            // Loads the signed-in user's own avatar into the header's comment input area. Errors
            // are ignored.
            UserUtils.getUserInfo(this, new OnUserInfoListener() {
                @Override
                public void onSuccess(UserBean userinfo) {
                    GlideManager.loadAvatar(context, userinfo.getAvatar(), holder.ivCommentAvatar);
                }

                @Override
                public void onError(String error) {

                }
            });

            //点击头像
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's page only for a logged-in user, and it reads info again
                    // at tap time. Otherwise the login screen opens.
                    if (isLogined()) {
                        if (info == null) return;
                        if (info.getData() == null) return;
                        if (info.getData().getInfo() == null) return;
                        UserCenterActivity.start(context, info.getData().getInfo().getUser_id(), info.getData().getInfo().getNikename());
                    } else {
                        LoginActivity.startActivity(context);
                    }
                }
            });
        }


        //评价
        List<?> appraises = infoBean.getAppraises();
        // Shows the number of entries in the appraises list, followed by a unit suffix.
        holder.tvExercisePingjiaCount.setText(appraises.size() + "条");


        // The follow and like flags are taken from the server on each load. The follow call passes
        // "0" as its count, because iscollection writes a count only for like types.
        isGuanZhu = infoBean.getIs_follow() == null ? "0" : infoBean.getIs_follow();
        isLike = infoBean.getIs_like() == null ? "0" : infoBean.getIs_like();
        //是否关注
        iscollection(isGuanZhu, "1", "0");
        //是否点赞
        iscollection(isLike, "3", infoBean.getLike_num() != null ? infoBean.getLike_num() : "0");

        String title = infoBean.getTitle() == null ? "" : infoBean.getTitle();
        holder.tvTitle.setText(title);
        holder.tvTitle.setTypeface(com.obveren.ifsir.utils.TextUtils.getTyle());

        String content = infoBean.getExplain() == null ? "" : infoBean.getExplain();
        holder.tvContent.setText(content);

        // The count text is kept so that sending and deleting can adjust it locally.
        comment_num = infoBean.getComment_num();
        holder.tv_pinglun_count.setText("全部评论(" + infoBean.getComment_num() + ")");

        String activityName = infoBean.getCommunity();
        // The community row is hidden when the name is empty. Otherwise a tap opens the community
        // by the cid captured from this response.
        if (TextUtils.isEmpty(activityName)) {
            holder.btn_shequ.setVisibility(View.GONE);
        } else {
            holder.tv_activity_name.setText(activityName);
            holder.btn_shequ.setVisibility(View.VISIBLE);
            holder.btn_shequ.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SheTuanDetailsActivity.start(context, infoBean.getCid());
                        }
                    }
            );
        }

        //报名人数
        String classify = infoBean.getClassify();
        // Classifies 1 to 3 show sign-up counts. Remaining is number minus apply_count, so number
        // "10" with 3 applied gives 7. Tapping the avatar group opens the participant list for id.
        if ("1".equals(classify)
                || "2".equals(classify)
                || "3".equals(classify)) {
            holder.layout_huodong_people_num.setVisibility(View.VISIBLE);
            holder.tvBaomingSelectNum.setText(infoBean.getApply_count() + "");
            holder.tvBaomingAllNum.setText(infoBean.getNumber());

            int remaining = Integer.parseInt(infoBean.getNumber()) - infoBean.getApply_count();
            holder.tv_shengyu_num.setText("剩余" + remaining + "人开始活动,立即报名吧");

            holder.ivAvatarGroup.setData(infoBean.getApply_users());
            holder.ivAvatarGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ParticipantActivity.start(context, id);
                }
            });

        } else {
            holder.layout_huodong_people_num.setVisibility(View.GONE);
        }
        String number;
        String deadline;
        // Activity items show the gift, the suiji block, the head count and the deadline. A null
        // number shows "1", and a null deadline leaves the date empty.
        if (isActivity) {
            holder.tvgift_num.setText(infoBean.getGift());
            // The suiji block is hidden when random_notes is null. Otherwise its media string is
            // split with ListUtils.sToList and drawn by SuiJiLayoutManager.
            if (infoBean.getRandom_notes() == null) {
                holder.layoutSuiji.setVisibility(View.GONE);
            } else {
                holder.layoutSuiji.setVisibility(View.VISIBLE);
                final List<String> img_or_video2 = ListUtils.sToList(infoBean.getRandom_notes().getImg_or_videoX());
                SuiJiLayoutManager.randomView(context, holder.addSuiji, img_or_video2);
                // The suiji click passes the current is_apply, author, status and title from info,
                // read at tap time.
                holder.layoutSuiji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (info == null) return;
                        if (info.getData() == null) return;
                        SuijiDetailsActivity.start(context, id, info.getData().getInfo().getIs_apply(),
                                info.getData().getInfo().getUser_id(), info.getData().getInfo().getStatus(), info.getData().getInfo().getTitle());
                    }
                });
            }

            number = infoBean.getNumber() != null ? infoBean.getNumber() : "1";
            holder.tvPeopleNum.setText(number + "人");

            deadline = infoBean.getDeadline() == null ? "" : infoBean.getDeadline();
            holder.tvTime.setText("报名截止到" + deadline);
        } else {
            //价格
            holder.tvPrice1.setText(DoubleUtils.fromat(Double.valueOf(Double.parseDouble(infoBean.getPrice())), false));
            // The second price line is the price times 10, rounded. For example, price "12" shows
            // 120 and price "12.5" shows 125.
            int priceInGold = (int) Math.round(Double.parseDouble(infoBean.getPrice()) * 10);
            holder.tvPrice2.setText("" + priceInGold);

            //库存
            int inventory = Integer.parseInt(infoBean.getNumber()) - infoBean.getEnrolment();
            // Stock left is number minus enrolment, so number "20" with 5 sold shows 5 sold and 15
            // left. Price and number must parse as numbers here.
            holder.tvKucunNum.setText("已售" + infoBean.getEnrolment() + "件,剩余" + inventory + "件");
        }

        //地址
        String place = infoBean.getPlace() == null ? "" : infoBean.getPlace();
        // A place equal to the sentinel text hides the address row. Otherwise the row shows the
        // place, then the distance, then "km", with the distance empty when it is null.
        if (place.equals("不显示位置")) {
            holder.layout_address.setVisibility(View.GONE);
        } else {
            holder.layout_address.setVisibility(View.VISIBLE);
            String distance = infoBean.getDistance() == null ? "" : infoBean.getDistance();
            holder.tvLocationAddress.setText(place + distance + "km");
            // The navigation button reads coordinates from the result captured here, after it
            // checks that the info field holds data.
            holder.btnStartLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info == null) return;
                    if (info.getData() == null) return;
                    InfoActivityResult.DataBean.InfoBean info = result.getData().getInfo();
                    if (info == null) return;
                    startMapUtils.start(info.getLatitude(), info.getLongitude(), info.getPlace());
                }
            });
        }

        //图片和视频
        InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = infoBean.getImg_or_video();
        // The video list is read before the images. When both exist, the video block runs last and
        // hides the pager.
        List<String> video = img_or_video.getVideo();
        if (img_or_video.getImg() != null) {//图片
            List<String> img = img_or_video.getImg();
            if (img.size() > 0) {
                List<Fragment> fragments = new ArrayList<>();
                // Pairs each image with its tag positions. If the position lists run out early,
                // building stops at the first missing entry and keeps the pages made so far.
                List<List<ImageTagParams>> list = ListUtils.sToList(img_or_video.getPosition(), img);
                MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                try {
                    for (int i = 0; i < img.size(); i++) {
                        Fragment fragment = TagImageFragment.newInstance(img.get(i), list.get(i), img, i);
                        fragments.add(fragment);
                    }
                } catch (IndexOutOfBoundsException e) {
                }

                holder.mViewPager.setAdapter(pagerAdapter);
                pagerAdapter.addData(fragments);
                holder.ivContentTop.setVisibility(View.GONE);
                holder.mViewPager.setVisibility(View.VISIBLE);
                // Restores the last viewed page after a reload. The offscreen limit of 10 keeps up
                // to ten pages on each side alive.
                holder.mViewPager.setCurrentItem(position);
                holder.mViewPager.setOffscreenPageLimit(10);

                // The counter is hidden for a single image. Otherwise it shows the current page
                // and the total, so index 2 of 5 shows "3/5".
                if (img.size() == 1) holder.tvImgNum.setVisibility(View.GONE);
                else {
                    holder.tvImgNum.setVisibility(View.VISIBLE);
                    holder.tvImgNum.setText((position + 1) + "/" + img.size());
                }

                // Old listeners are cleared first so that reloads do not stack them. The new
                // listener records the page in position.
                holder.mViewPager.clearOnPageChangeListeners();
                holder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        position = i;
                        holder.tvImgNum.setText((i + 1) + "/" + img.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        //i==1 表示正在滑动，i==2 表示滑动完毕，i==0 表示什么都没做。
                    }

                });

            }
        }
        // The list is read as [played file, cover image], so it needs at least two entries. The
        // first entry plays in VideoPlayActivity, and the second is loaded as the cover.
        if (video != null && video.size() > 0) {//视频
            holder.ivContentTop.setVisibility(View.VISIBLE);
            holder.mViewPager.setVisibility(View.GONE);
            holder.tvImgNum.setVisibility(View.GONE);
            holder.ivMainPlay.setVisibility(View.VISIBLE);
            GlideManager.loadPath(context, video.get(1), holder.ivContentTop);

            holder.ivMainPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.start(context, video.get(0));
                }
            });
            holder.ivContentTop.setClickable(true);
            holder.ivContentTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.start(context, video.get(0));
                }
            });
        }

        // Ends the refresh animation as successful once the header is filled.
        mSmartRefreshLayout.finishRefresh(true);
    }

    /**
     * 关注、收藏和点赞
     *
     * @param state 0 取消收藏/取消关注/取消点赞   1 收藏/关注/点赞
     * @param type 1 表示关注   2表示收藏   3/8表示点赞
     */
    private void collection(String state, String type) {
        // state is the new value: "0" means undo and anything else means set. type "1" is follow, "2"
        // is collect, and "3"/"8" are like for activity/showcase.
        DialogManager.showLoading(this);
        // Rid is the author's user id for a follow and the item id for every other type.
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        if (type.equals("1"))//关注
            params.setRid(info.getData().getInfo().getUser_id());
        else//收藏或推荐 活动id
            params.setRid(id);

        // A state of "0" sends status "99" to undo; any other state sends status "0" to set.
        if (state.equals("0"))
            params.setStatus("99");
        else
            params.setStatus("0");
        params.setType(type);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .collectionActivity(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Counts are changed in info locally rather than reloaded. For example,
                        // like_num "5" with state "1" becomes "6" in info and on screen, and an
                        // undo turns "5" into "4". A follow leaves num at "0".
                        InfoActivityResult.DataBean.InfoBean infoBean = info.getData().getInfo();
                        String num = "0";
                        if (state.equals("0")) {
                            if (type.equals("1")) {
                                showToast("取消关注成功");

                            } else if (type.equals("2")) {
                                num = infoBean.getCollect_num() != null ? infoBean.getCollect_num() : "0";
                                int count = Integer.parseInt(num) - 1;
                                infoBean.setCollect_num("" + count);
                                num = count + "";
                                showToast("取消收藏成功");

                            } else if (type.equals("3") || type.equals("8")) {
                                num = infoBean.getLike_num() != null ? infoBean.getLike_num() : "0";
                                int count = Integer.parseInt(num) - 1;
                                infoBean.setLike_num("" + count);
                                num = count + "";
                            }
                        } else {
                            if (type.equals("1")) {
                                showToast("关注成功");

                            } else if (type.equals("2")) {
                                showToast("收藏成功");

                                num = infoBean.getCollect_num() != null ? infoBean.getCollect_num() : "0";
                                int count = Integer.parseInt(num) + 1;
                                infoBean.setCollect_num("" + count);
                                num = count + "";
                            } else if (type.equals("3") || type.equals("8")) {
                                num = infoBean.getLike_num() != null ? infoBean.getLike_num() : "0";
                                int count = Integer.parseInt(num) + 1;
                                infoBean.setLike_num("" + count);
                                num = count + "";
                            }
                        }

                        //修改数量和收藏
                        EventBus.getDefault().post(new ActivityEvent(true));
                        iscollection(state, type, num);
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }


    /**
     * 关注/被收藏 标志   点赞
     *
     * @param type 1 表示关注   3/8表示点赞
     */
    private void iscollection(String state, String type, String num) {
        // State "1" gives the selected look and any other value the normal look. Type 1 changes
        // the follow icon, and types 3 and 8 change the like view. Type 2 changes no view.
        if (state.equals("1")) {//关注
            if (type.equals("1")) {
                holder.ivIsGuanzhu.setImageResource(R.mipmap.huodong_guanzhu);
            } else
            if (type.equals("3") || type.equals("8")) {
                if (tvShuaZi != null) {
                    tvShuaZi.setTextColor(getResources().getColor(R.color.red));
                    ivShuazi.setImageResource(R.mipmap.shuzi_select_icon);
                }
            }
        } else {
            if (type.equals("1")) {
                holder.ivIsGuanzhu.setImageResource(R.mipmap.msg_huxiangguanzhu);
            } else if (type.equals("3") || type.equals("8")) {

                if (tvShuaZi != null) {
                    tvShuaZi.setTextColor(Color.parseColor("#333333"));
                    ivShuazi.setImageResource(R.mipmap.shuazi_nomal_icon);
                }

            }
        }
        // The count text is written for types 3, 8, 10 and 11, and only once the bottom bar has
        // supplied tvShuaZi.
        if (type.equals("3") || type.equals("8")||type.equals("10")||type.equals("11")) {
            if (tvShuaZi != null) {
                tvShuaZi.setText(num);
            }
        }
    }

    /**
     * fabiao评论
     *
     * @param content
     */
    private void comment(String content) {
        // Sends a comment on the item identified by id. comment_id is attached whenever commentId
        // is set. The type is 1 for activity items and 2 otherwise.
        DialogManager.showLoading(this);
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(getToken());

        if (!TextUtils.isEmpty(commentId))
            params.setComment_id(commentId);
        params.setId(id);

        if (isActivity)
            params.setType(1);
        else
            params.setType(2);
        params.setContent(content);

        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .comment(params)
                .enqueue(new BaseCallBack<OrderCreateResult>() {
                    @Override
                    public void onSuccess(OrderCreateResult result) {

                        // Returns early if info has no data. Otherwise it adds one to the count
                        // (empty is read as 0, so "" becomes "1" and "7" becomes "8") and reloads
                        // page 1 to show the new comment.
                        InfoActivityResult.DataBean data = info.getData();
                        if (data == null) return;
                        if (data.getInfo() == null) return;
                        int count = Integer.parseInt(TextUtils.isEmpty(comment_num)?"0":comment_num)+1;
                        comment_num = "" + count;
                        holder.tv_pinglun_count.setText("全部评论(" + comment_num + ")");
                        pn = 1;
                        initData(pn);
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 根据分类切换详情布局
     *
     * @param type
     */
    private void initDetailsType(int type) {
        // Hides all five optional rows, then shows those the case needs. Case 0 shows time, gift
        // and people; cases 1 and 2 show gift and people; case 3 shows price and stock; case 4
        // shows price with another label. Other values leave all rows hidden and the title
        // unchanged.
        holder.layoutTime.setVisibility(View.GONE);
        holder.layoutPrice.setVisibility(View.GONE);
        holder.layout_gif.setVisibility(View.GONE);
        holder.layoutPeopleNum.setVisibility(View.GONE);
        holder.layoutKucunNum.setVisibility(View.GONE);
        switch (type) {
            case 0:
                toolbarTitle.setText("活动详情");
                holder.tvResnhuTitle.setText("悬赏人数");
                holder.layoutTime.setVisibility(View.VISIBLE);
                holder.layout_gif.setVisibility(View.VISIBLE);
                holder.layoutPeopleNum.setVisibility(View.VISIBLE);
                break;
            case 1:
                toolbarTitle.setText("有忙必帮");
                holder.tvResnhuTitle.setText("招募人数");
                holder.layout_gif.setVisibility(View.VISIBLE);
                holder.layoutPeopleNum.setVisibility(View.VISIBLE);
                break;
            case 2:
                toolbarTitle.setText("实习兼职");
                holder.tvResnhuTitle.setText("人数");
                holder.layout_gif.setVisibility(View.VISIBLE);
                holder.layoutPeopleNum.setVisibility(View.VISIBLE);
                break;
            case 3:
                toolbarTitle.setText("技能服务");
                holder.layoutPrice.setVisibility(View.VISIBLE);
                holder.layoutKucunNum.setVisibility(View.VISIBLE);
                break;
            case 4:
                toolbarTitle.setText("二手闲置");
                holder.tvPriceTitle.setText("费用");
                holder.layoutPrice.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * 用户评论的dialog
     */
    private void showInputDialog(String hint, int type) {
        // Only one dialog is kept. A showing one is dismissed before a new one is built with a
        // fresh listener.
        if (inputTextMsgDialog != null && inputTextMsgDialog.isShowing()) {
            inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
        }
        inputTextMsgDialog = InputTextMsgDialog.init(this, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {

                // Uses the type parameter, not the field. Values 1 and 2 post a new comment
                // through comment(), 3 replies to the group at parentPosition, and any other value
                // replies to the child at parentPosition and childPosition.
                if (type == 1 || type == 2) {
                    comment(msg);
                } else if (type == 3) {
                    adapter.huifu(msg, parentPosition, null);
                } else {
                    adapter.huifu(msg, parentPosition, childPosition, null);
                }

            }

            @Override
            public void dismiss() {

            }
        });
        // An empty or null hint falls back to the default prompt text.
        if (!TextUtils.isEmpty(hint)) inputTextMsgDialog.setHint(hint);
        else inputTextMsgDialog.setHint("发表评论");
        inputTextMsgDialog.show();
    }


    /**
     * ButterKnife routes the four ids here. Back only closes the screen.
     */
    @OnClick({R.id.back, R.id.btn_more, R.id.btn_delete, R.id.btn_edit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_more:
                // Sharing needs loaded info. Activity items use content type 1 and non-activity
                // items use 2. The popup sits at the bottom centre of ll_layout.
                if (info == null) return;
                InfoActivityResult.DataBean data = info.getData();
                if (data == null) return;
                InfoActivityResult.DataBean.InfoBean info = data.getInfo();
                if (info == null) return;
                String image = info.getAvatar();

                if (isActivity) {//活动
                    SharBean sharBean = new SharBean();
                    sharBean.setType("活动");
                    sharBean.setAvatar(image );
                    sharBean.setTitle(info.getTitle() == null ? "" : info.getTitle());
                    sharBean.setContent(info.getExplain() == null ? "" : info.getExplain());
                    sharBean.setId(id);
                    sharBean.setUrl("http://h5.example/app/h5/index.html#/pages/new/activityinfo/index?id=" + id);
                    sharBean.setNtentType(1);
                    new SharPopWindow(this, true, sharBean, null).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {//橱窗

                    SharBean sharBean = new SharBean();
                    sharBean.setType("橱窗");
                    sharBean.setAvatar(image);
                    sharBean.setNtentType(2);
                    sharBean.setTitle(info.getTitle() == null ? "" : info.getTitle());
                    sharBean.setContent(info.getExplain() == null ? "" : info.getExplain());
                    sharBean.setId(id);
                    sharBean.setUrl("http://h5.example/app/h5/index.html#/pages/new/displayinfo/index?id=" + id);
                    new SharPopWindow(this, true, sharBean, null).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            // Deletion asks for confirmation first. Activity items then call deleteActivity(), and
            // others call delete(), which sets status 99.
            case R.id.btn_delete:
                if (isActivity) {
                    DiaLogUtils.showDialog(this,
                            "提示 ",
                            "是否删除活动?",
                            "确认", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    deleteActivity();
                                }

                                @Override
                                public void dismiss() {

                                }
                            });


                } else {
                    DiaLogUtils.showDialog(this,
                            "提示 ",
                            "是否删除橱窗?",
                            "确认", new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    delete();
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                }
                break;
            case R.id.btn_edit:
                // Edit passes classify as an int together with the whole response, so info must
                // already be loaded.
                ReleaseExerciseForActivity.start(context, Integer.parseInt(this.info.getData().getInfo().getClassify()), this.info);
                break;
        }
    }

    /**
     * 活动底部弹出功能选择
     */
    private void initExerciseBottomView(String me_id, String classify, int status, String isApply, String groupId, int number) {
        // Classify "2" turns on help mode. The helper is given the callbacks below, initialised
        // with the author id, status, is_apply, group id and number, and bound into layoutBottom.
        // isEdit then decides on the owner row.
        boolean isHelp = "2".equals(classify);
        bindExercisebottomView = ExerciseStatusLayoutUtils.init(this, id, isHelp, new OnExerciseStatusLayoutListener() {
            @Override
            public void onVisibility() {
                // Shows the floating button through DragFloatManager with 50 bottom padding. A tap
                // opens ReleaseSuiJiActivity, and any exception from missing info is swallowed.
                btnReleaseSuiji.setVisibility(View.VISIBLE);
                DragFloatManager.init(context)
                        .bindView(btnReleaseSuiji)
                        .setPaddingBottom(50)
                        .setListener(new FloatUtils.OnFloatListener() {
                            @Override
                            public void onFloat(boolean isRight) {

                            }
                        })
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ReleaseSuiJiActivity.start(context, id, info.getData().getInfo().getTitle());
                                } catch (Exception e) {
                                }
                            }
                        })
                        .start();

            }

            @Override
            public void onGone() {
                btnReleaseSuiji.setVisibility(View.GONE);

            }

            @Override
            public void onisMe(boolean isme) {//是自己
                // The follow icon appears only for other users. A tap needs login, switches "0" to
                // "1" or back, and sends the new value to collection().
                if (!isme) {
                    holder.ivIsGuanzhu.setVisibility(View.VISIBLE);

                    holder.ivIsGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogined()) {
                                if (info == null) return;
                                if (isGuanZhu.equals("0"))
                                    isGuanZhu = "1";
                                else {
                                    isGuanZhu = "0";
                                }
                                collection(isGuanZhu, "1");//关注
                            } else {
                                LoginActivity.startActivity(context);
                            }
                        }
                    });
                } else {
                    holder.ivIsGuanzhu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinishActivity() {
                finishhuodong();
            }

            @Override
            public void onQrcode() {
                if (info == null) return;
                // Shows the qrcode value from info in SignQrcodeDialog, centred on ll_layout.
                String qrcode = info.getData().getInfo().getQrcode();

                new SignQrcodeDialog(context, qrcode).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onPingjia() {//显示评价
                EvaluateActivity.start(context, id);
            }

            @Override
            public void onStartActivity() {
                // Needs login and then runs the no-argument startActivity() of this class.
                if (isLogined()) {
                    startActivity();
                } else {
                    LoginActivity.startActivity(context);
                }
            }

            @Override
            public void onCanyuActivity() {
                // Only users whose status is "1" (null counts as "0") reach CommunityActivity,
                // with request code 0x100 (256). Other users get a toast and the real-name screen.
                // A RESULT_OK return reloads through onActivityResult.
                UserUtils.getUserInfo(context, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        String status = userBean.getStatus() == null ? "0" : userBean.getStatus();
                        if (status.equals("1")) {
                            Intent intent = new Intent(context, CommunityActivity.class);
                            intent.putExtra("id", id);
                            startActivityForResult(intent, 0x100);
                        } else {
                            showToast("请实名认证");
                            RealNameAuthenticationActivity.start(context);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
            }

            @Override
            public void onShuaZiClick() {
                // Needs login. Activity items like with type "3" and others with "8", and the flag
                // is flipped before the new value is sent.
                if (isLogined()) {
                    String likeType;
                    if (isActivity)//活动
                        likeType = "3";
                    else//橱窗
                        likeType = "8";
                    if (isLike.equals("1")) {
                        isLike = "0";
                        collection(isLike, likeType);
                    } else {
                        isLike = "1";
                        collection(isLike, likeType);
                    }
                } else {
                    LoginActivity.startActivity(context);
                }
            }

            @Override
            public void onGetShuaZiView(TextView tv, ImageView iv) {
                // Keeps the like views so that iscollection can update them later.
                tvShuaZi = tv;
                ivShuazi = iv;
            }

            @Override
            public void onComment() {
                // Opens the same top-level comment dialog as the header button.
                showInputDialog(null, type);
            }

        })
                .initView(me_id, status, isApply, groupId, number).bindView(layoutBottom);

        // Checks the owner row after the bar is built, using the numeric status.
        isEdit(status);
    }

    /**
     * 判断是否显示编辑按钮
     */
    private void isEdit(int status) {
        // Loads applicants and participants. The owner row shows only when status is 0, both lists
        // are null or empty, and the user id matches the author. Any exception leaves the row as
        // it was, and errors are ignored.
        ApplylistUtils.initData(this, id, new ApplylistUtils.OnApplylistListener() {
            @Override
            public void onSussess(ApplylistActivityResult result) {
                try {
                    ApplylistActivityResult.DataBean data = result.getData();
                    List<ApplylistActivityResult.DataBean.ApplyBean> apply = data.getApply();
                    List<ApplylistActivityResult.DataBean.PartakeBean> partake = data.getPartake();
                    for (ApplylistActivityResult.DataBean.PartakeBean partakeBean : partake) {

                    }

                    if (status == 0) {//未开始
                        if ((apply == null || apply.size() == 0) && (partake == null || partake.size() == 0)) {
                            if (Remember.getString("user_id", "").equals(info.getData().getInfo().getUser_id())) {
                                isMeLayout.setVisibility(View.VISIBLE);

                            } else {
                                isMeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            isMeLayout.setVisibility(View.GONE);

                        }
                    } else {
                        isMeLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 开始活动
     */
    private void startActivity() {
        // Overloads Activity.startActivity. The no-argument form runs this request, and calls that
        // pass an Intent, as in kefu, go to the framework method. It fetches applicants and
        // participants, and a null list ends the callback early.
        DialogManager.showLoading(this);
        ApplylistActivityParams params = new ApplylistActivityParams();
        params.set_t(getToken());
        params.setActivity_id(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .applylistActivity(params)
                .enqueue(new BaseCallBack<ApplylistActivityResult>() {
                    @Override
                    public void onSuccess(ApplylistActivityResult result) {
                        list.clear();


                        List<ApplylistActivityResult.DataBean.ApplyBean> apply = result.getData().getApply();
                        if (apply == null) return;

                        List<ApplylistActivityResult.DataBean.PartakeBean> partake = result.getData().getPartake();
                        if (partake == null) return;

                        // Applicants are turned into PartakeBean by a Gson round trip so that both
                        // kinds fit in one list, applicants first.
                        for (ApplylistActivityResult.DataBean.ApplyBean applyBean : apply) {
                            ApplylistActivityResult.DataBean.PartakeBean copy = GsonUtils.init().fromJson(GsonUtils.init().toJson(applyBean), ApplylistActivityResult.DataBean.PartakeBean.class);
                            list.add(copy);
                        }
                        for (ApplylistActivityResult.DataBean.PartakeBean partakeBean : partake) {
                            list.add(partakeBean);
                        }

                        if (info == null) return;
                        if (info.getData() == null) return;
                        InfoActivityResult.DataBean.InfoBean info = ExerciseDetailsForActivity.this.info.getData().getInfo();
                        if (info == null) return;

                        // With no group id, the member picker opens with the collected list and
                        // the head count, default "1". When a group already exists, the activity
                        // starts right away through starthuodong().
                        if (TextUtils.isEmpty(info.getGroup_id())) {
                            String number = info.getNumber() == null ? "1" : info.getNumber();
                            SelectMemberActivity.start(context, info.getGroup_id(), id, info.getTitle(), (Serializable) list, number);
                        } else {//创建了群
                            starthuodong();
                        }

                    }

                    @Override
                    public void onThrowable(String error) {
                    }
                });
    }

    /**
     * 活动完成
     */
    private void finishhuodong() {
        // Ends the activity on the server, then closes its chat group. A group id that is null or
        // not a long skips the close silently, and the close result is ignored. The callback then
        // posts the event and reloads. On failure it dismisses the loading dialog itself.
        DialogManager.showLoading(this);
        EndActivityParams params = new EndActivityParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .endActivity(params)
                .enqueue(new BaseCallBack<BaseResult>(false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        String group_id = info.getData().getInfo().getGroup_id();

                       try {
                           JpushManager.closeGroup(Long.parseLong(group_id), new BasicCallback() {
                               @Override
                               public void gotResult(int i, String s) {

                               }
                           });
                       }catch (Exception e){}

                        EventBus.getDefault().post(new ActivityEvent(true));
                        initData();


                    }

                    @Override
                    public void onThrowable(String error) {
                        DialogManager.dimissDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * 删除活动
     */
    private void deleteActivity() {
        // On success, tells subscribers and closes the screen, since the item no longer exists.
        DialogManager.showLoading(this);
        DeleteActivityParams params = new DeleteActivityParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .deleteActivity(params)
                .enqueue(new BaseCallBack<CreateActivityResult>() {
                    @Override
                    public void onSuccess(CreateActivityResult result) {
                        EventBus.getDefault().post(new ActivityEvent(true));
                        finish();
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 开始活动
     */
    private void starthuodong() {
        // Starts the activity on the server. On success it reloads the screen and tells
        // subscribers; on failure it dismisses the loading dialog and shows the error.
        DialogManager.showLoading(this);
        StartActivityParams params = new StartActivityParams();
        params.set_t(getToken());
        params.setId(id);

        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .startActivity(params)
                .enqueue(new BaseCallBack<BaseResult>(false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        initData();
                        EventBus.getDefault().post(new ActivityEvent(true));
                    }

                    @Override
                    public void onThrowable(String error) {
                        DialogManager.dimissDialog();
                        showToast(error);
                    }
                });
    }


    /**
     * 初创活动底部弹出功能选择
     */
    private void initChuChuangBottomView(String me_id, String status, String apply_id, String classify) {
        // Builds the chuchuang bar with the author id, the launch type extra (default 0 here), the
        // item status, the applicant status and classify, then binds it into layoutBottom.
        ChuChuangStatusStatusLayoutUtils.init(this, new OnChuChuangStatusLayoutListener() {


            @Override
            public void onIsMe(boolean isme) {
                if (!isme) {
                    holder.ivIsGuanzhu.setVisibility(View.VISIBLE);

                    holder.ivIsGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogined()) {
                                if (info == null) return;
                                // Same follow toggle as the activity bar, with the test reversed:
                                // "1" becomes "0" and anything else becomes "1".
                                if (isGuanZhu.equals("1"))
                                    isGuanZhu = "0";
                                else {
                                    isGuanZhu = "1";
                                }
                                collection(isGuanZhu, "1");//关注
                            } else {
                                LoginActivity.startActivity(context);
                            }
                        }
                    });
                } else {
                    holder.ivIsGuanzhu.setVisibility(View.GONE);
                }
            }

            @Override
            public void startChuChuang() {//点击开始初创活动
                startChuchuang();
            }


            @Override
            public void EndChuChuang() {//点击结束初创活动
                endChuchuang();
            }

            @Override
            public void wanCheng() {
                chuchuangOk();
            }

            @Override
            public void pingjia() {
                pingjias();
            }

            @Override
            public void tuikuan() {
                // Passes the group id from info so that the refund path can close that chat group.
                tuikuans(info.getData().getInfo().getGroup_id());
            }

            @Override
            public void kefu() {
                // Swaps the floating button's image and makes it draggable. A tap loads help list
                // page "1" and opens the dialer with the returned phone number through
                // ACTION_DIAL, which does not place the call. Errors are ignored.
                btnReleaseSuiji.setVisibility(View.VISIBLE);
                btnReleaseSuiji.setImageResource(R.mipmap.kefuanniu);
                DragFloatManager.init(ExerciseDetailsForActivity.this)
                        .bindView(btnReleaseSuiji)
                        .setPaddingBottom(50)
                        .setListener(new FloatUtils.OnFloatListener() {
                            @Override
                            public void onFloat(boolean isRight) {

                            }
                        })
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.showLoading(ExerciseDetailsForActivity.this);
                                HelplistParams params = new HelplistParams();
                                params.setPn("1");
                                RetrofitManger.initRetrofit().create(ApiReposition.class)
                                        .helplist(params)
                                        .enqueue(new BaseCallBack<HelplistResult>() {
                                            @Override
                                            public void onSuccess(HelplistResult result) {
                                                HelplistResult.DataBean data = result.getData();
                                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone())));
                                            }

                                            @Override
                                            public void onThrowable(String error) {

                                            }
                                        });


                            }
                        })
                        .start();
            }

            @Override
            public void shangjia() {
                // Sets status 1 through shangjias().
                shangjias();
            }

            @Override
            public void xiajia() {
                // Sets status 0 through xiajias().
                xiajias();
            }

            @Override
            public void canyu() {
                // Starts the balance check and booking flow in canyus().
                canyus();
            }


            @Override
            public void onGetShuaZiView(TextView tv, ImageView iv) {
                // Keeps the like views for iscollection, as in the activity bar.
                tvShuaZi = tv;
                ivShuazi = iv;
            }


            @Override
            public void onComment() {
                showInputDialog(null, type);
            }


            @Override
            public void onShuaZiClick() {
                if (isLogined()) {
                    // Needs login. This bar always likes with type "8", flipping isLike first.
                    if (isLike.equals("1")) {//已点赞
                        isLike = "0";
                        collection(isLike, "8");
                    } else {
                        isLike = "1";
                        collection(isLike, "8");
                    }
                } else {
                    LoginActivity.startActivity(context);
                }
            }


        }).initView(me_id, intent.getIntExtra("type", 0), status, apply_id, classify)
                .bindView(layoutBottom);

        // The owner row shows when the launch type extra is 1 and the current user is the author;
        // otherwise it is hidden.
        if (intent.getIntExtra("type", 0) == 1 && Remember.getString("user_id", "").equals(me_id))
            isMeLayout.setVisibility(View.VISIBLE);
        else
            isMeLayout.setVisibility(View.GONE);
    }

    /**
     * 参与 预约
     */
    private void canyus() {
        // Fetches fresh user data, compares the balance with the price, and then either offers the
        // wallet or books the item, creates a chat group, adds the author and opens the chat.
        DialogManager.showLoading(context);
        UserUtils.getUserInfos(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                String useMoney = userBean.getUsable_gold();//用户余额
                if (TextUtils.isEmpty(useMoney)) useMoney = "0";

                String gold = TextUtils.isEmpty(info.getData().getInfo().getPrice()) ? "0" : info.getData().getInfo().getPrice();
                // usable_gold is divided by 10 before it is compared with the price, and empty
                // values count as 0. For example, 50 gold gives 5.0, which is below a price of "6"
                // and shows the top-up dialog. 60 gold gives 6.0, which is not below, so booking
                // goes ahead.
                if (Double.parseDouble(useMoney) / 10.0 < Double.parseDouble(gold)) {//余额不足
                    DiaLogUtils.showDialog(context,
                            "提示 ",
                            "余额不足，是否充值?",
                            "确认"
                            , new DiaLogUtils.OnOKClickLisenter() {
                                @Override
                                public void OnClick() {
                                    MyWalletActivity.start(context);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                } else {//余额足够
                    DialogManager.showLoading(context);
                    ChuchuangYudingParams params = new ChuchuangYudingParams();
                    params.set_t(getToken());
                    params.setDisplay_id(id);

                    RetrofitManger.initRetrofit().create(ApiReposition.class)
                            .chuchuangYuding(params)
                            .enqueue(new BaseCallBack<OrderCreateResult>(false) {
                                @Override
                                public void onSuccess(OrderCreateResult result) {
                                    // The group name is the title cut to 15 characters. finalTitle
                                    // holds it for the inner class because title is reassigned.
                                    // The group is keyed by the order id in the booking response.
                                    String title = info.getData().getInfo().getTitle();
                                    if (title.length() > 15) {
                                        title = title.substring(0, 15);
                                    }
                                    String finalTitle = title;
                                    JpushManager.createChuchuangGroup(context, title, result.getData().getId(), new OnCreateGroupListener() {
                                        @Override
                                        public void onSuccess(String groupId) {

                                            List<String> list = new ArrayList<>();
                                            list.add(info.getData().getInfo().getUser_id());
                                            JpushManager.addGroupMembers(groupId, list, new i.b() {
                                                @Override
                                                public void gotResult(int responseCode, String s, List<String> list) {
                                                    // Only result code 0 shows the toast, opens the chat
                                                    // and closes this screen. Other codes close the
                                                    // loading and say so.
                                                    if (responseCode == 0) {
                                                        showToast("您已预约参与该橱窗服务，请到我的-我的橱窗中查看您预约的橱窗服务");
                                                        EventBus.getDefault().post(new ReadmsgEvent());
                                                        JpushManager.startChat(context, groupId, finalTitle, ConversationType.group);
                                                        finish();
                                                    } else {
                                                        DialogManager.dimissDialog();
                                                        showToast("添加群成员失败");
                                                    }

                                                }
                                            });

                                        }
                                    });


                                }

                                @Override
                                public void onThrowable(String error) {
                                    DialogManager.dimissDialog();
                                    showToast(error);
                                }
                            });
                }
            }

            @Override
            public void onError(String error) {
            }
        });


    }

    /**
     * 评价
     */
    private void pingjias() {
        // The cover sent to the rating screen is the first image, or the second video entry when
        // there are no images. Request code 256 makes a RESULT_OK return reload the screen.
        if (info != null) {
            InfoActivityResult.DataBean.InfoBean infoBean = info.getData().getInfo();
            InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = infoBean.getImg_or_video();
            String img = img_or_video.getImg() != null ? img_or_video.getImg().get(0) : img_or_video.getVideo().get(1);
            startActivityForResult(ChuChuangPingJiaActivity.start(this, id, infoBean.getUser_id(), img
                    , infoBean.getTitle(), infoBean.getExplain()), 256);
        }
    }

    /**
     * 完成初创开始
     */
    private void chuchuangOk() {
        // Marks the chuchuang item done. On success it reloads and posts ChuChuangEvent.
        DialogManager.showLoading(this);
        RepayShouzhangParams params = new RepayShouzhangParams();
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .okchuchuang(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        initData();
                        EventBus.getDefault().post(new ChuChuangEvent());

                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 退款
     */
    private void tuikuans(String group_id) {
        // After the server cancels, the chat group for group_id is closed. Whether the close
        // callback runs with any code, or parsing the id throws, the same three steps follow:
        // ChuChuangEvent, a toast and finish().
        DialogManager.showLoading(this);
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.setId(id);
        params.set_t(getToken());

        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .chuchuangCancle(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        try {
                            JpushManager.closeGroup(Long.parseLong(group_id), new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String s) {
                                    EventBus.getDefault().post(new ChuChuangEvent());
                                    showToast("取消成功");
                                    finish();
                                }
                            });

                        } catch (Exception e) {
                            EventBus.getDefault().post(new ChuChuangEvent());
                            showToast("取消成功");
                            finish();
                        }
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 点击结束初创开始
     */
    private void endChuchuang() {
        // Ends the chuchuang item. On success it posts ChuChuangEvent and reloads.
        DialogManager.showLoading(context);
        ChuchuangEndParams endParams = new ChuchuangEndParams();
        endParams.set_t(getToken());
        endParams.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .chuchuangEnd(endParams)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {

                        EventBus.getDefault().post(new ChuChuangEvent());
                        initData();

                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 点击开始初创活动
     */
    private void startChuchuang() {
        // Starts the chuchuang item. On success it posts ChuChuangEvent and reloads.
        DialogManager.showLoading(this);
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .chuchuangStart(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {


                        EventBus.getDefault().post(new ChuChuangEvent());
                        initData();

                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 初创服务上架
     */
    private void shangjias() {
        // Sends status 1 through changestatus, then shows a toast, tells subscribers and reloads.
        DialogManager.showLoading(this);
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(id);
        params.setStatus(1);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .changestatus(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("上架成功");
                        EventBus.getDefault().post(new ActivityEvent(true));
                        initData();
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 删除
     */
    private void delete() {
        // Sends status 99 through changestatus and closes the screen on success. No loading dialog
        // is shown for this call.
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(id);
        params.setStatus(99);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .changestatus(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("删除成功");
                        EventBus.getDefault().post(new ActivityEvent(true));
                        finish();
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * 橱窗动态下架
     */
    private void xiajias() {
        // Sends status 0 through changestatus, then shows a toast, tells subscribers and reloads.
        DialogManager.showLoading(this);
        ChangestatusParams params = new ChangestatusParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(id);
        params.setStatus(0);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .changestatus(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("下架成功");
                        EventBus.getDefault().post(new ActivityEvent(true));
                        initData();
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * After a login the screen reloads, so that flags and owner checks reflect the new user.
     */
    @Subscribe
    public void onLogin(LoginIfSirEvent event) {
        initData();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes to the front, including the first time it is shown.
        // This picks up changes made on screens opened from here.
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, matching the register call in initViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed to UMShareAPI first. Any RESULT_OK return, such as request
        // codes 0x100 and 256, posts ChuChuangEvent and reloads.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post(new ChuChuangEvent());
            initData();
        }
    }

    /**
     * Field holder for the comment list header. ButterKnife binds its fields against the inflated
     * header view, not against the activity layout.
     */
    class ViewHolder {
        @BindView(R.id.btn_shequ)
        LinearLayout btn_shequ;
        @BindView(R.id.tv_activity_name)
        TextView tv_activity_name;

        @BindView(R.id.btn_pingjia)
        LinearLayout btnPingjia;
        @BindView(R.id.is_renzheng)
        ImageView isRenzheng;
        @BindView(R.id.tv_gift_num)
        TextView tvgift_num;
        @BindView(R.id.layout_gif)
        LinearLayout layout_gif;
        @BindView(R.id.iv_is_guanzhu)
        ImageView ivIsGuanzhu;
        @BindView(R.id.iv_comment_avatar)
        StrokeCircularImageView ivCommentAvatar;
        @BindView(R.id.tv_exercise_pingjia_count)
        TextView tvExercisePingjiaCount;
        @BindView(R.id.iv_main_play)
        ImageView ivMainPlay;
        @BindView(R.id.btn_start_location)
        ImageView btnStartLocation;
        @BindView(R.id.add_suiji)
        LinearLayout addSuiji;
        @BindView(R.id.layout_suiji)
        LinearLayout layoutSuiji;
        @BindView(R.id.tv_img_num)
        TextView tvImgNum;
        @BindView(R.id.mViewPager)
        ViewPager mViewPager;
        @BindView(R.id.iv_content_top)
        ImageView ivContentTop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_Browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.btn_comment)
        TextView btnComment;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.ll_lookcount)
        LinearLayout llLookcount;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.layout_kucun_num)
        LinearLayout layoutKucunNum;
        @BindView(R.id.layout_address)
        LinearLayout layout_address;
        @BindView(R.id.tv_kucun_num)
        TextView tvKucunNum;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;
        @BindView(R.id.layout_people_num)
        LinearLayout layoutPeopleNum;
        @BindView(R.id.layout_time)
        LinearLayout layoutTime;
        @BindView(R.id.tv_resnhu_title)
        TextView tvResnhuTitle;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_location_address)
        TextView tvLocationAddress;
        @BindView(R.id.tv_pinglun_count)
        TextView tv_pinglun_count;
        @BindView(R.id.layout_huodong_people_num)
        LinearLayout layout_huodong_people_num;
        @BindView(R.id.tv_baoming_select_num)
        TextView tvBaomingSelectNum;
        @BindView(R.id.tv_baoming_all_num)
        TextView tvBaomingAllNum;
        @BindView(R.id.iv_avatar_group)
        AvatarGroupLayout ivAvatarGroup;
        @BindView(R.id.tv_shengyu_num)
        TextView tv_shengyu_num;


        /**
         * Binds the annotated fields to views found inside the given header view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens the screen for an activity item (isActivity true) or another item, always with type
     * extra 1.
     */
    public static void start(Context context, String id, boolean isActivity) {
        Intent intent = new Intent(context, ExerciseDetailsForActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        intent.putExtra("isActivity", isActivity);
        context.startActivity(intent);
    }

    /**
     * Shortcut for an activity item with type extra 1.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ExerciseDetailsForActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        intent.putExtra("isActivity", true);
        context.startActivity(intent);
    }

    /**
     * Opens a non-activity item with a caller-chosen type extra. In initData, type 2 shows the
     * chuchuang fragment to the author, and the value is also sent to displayInfo.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, ExerciseDetailsForActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("isActivity", false);
        context.startActivity(intent);

    }

    /**
     * Layout the base class inflates for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_exercise_details_for;
    }
}
