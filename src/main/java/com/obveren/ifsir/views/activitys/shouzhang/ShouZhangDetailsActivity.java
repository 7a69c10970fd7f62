/*
 * Shows one journal entry ("手帐") by id: author header, image pager or video cover, text, topic,
 * location and a list of comments and replies. initViews wires the list, header holder and
 * listeners, and then initData fetches the entry and fills every view; pull-to-refresh, posting a
 * comment and the first load all go back through initData. The field bean holds the loaded entry
 * and stays null until the first success, so click handlers that read it check it first. Follow,
 * like and collect keep local "0"/"1" flags that are flipped before a request and reflected in
 * icons by iscollection. The comment box is shared by new comments and replies, with huifutype
 * recording which one the next send makes.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.HandaccountdeleteParams;
import com.obveren.ifsir.domain.params.HandaccountinfoParams;
import com.obveren.ifsir.domain.params.ImageTagParams;
import com.obveren.ifsir.domain.result.HandaccountinfoResult;
import com.obveren.ifsir.listener.OnPinglunLintener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.StartMapUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.OnClickListener;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.TagImageFragment;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 手帐详情
 */

public class ShouZhangDetailsActivity extends CustomBaseActivity implements View.OnClickListener {
    /**
     * Entry id from the launch intent; it is sent with every detail, comment, like/collect and
     * delete request and is put into the share data.
     */
    private String id;
    private ImmersionBar immersionBar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Flags filled from the loaded entry as strings; a click toggles one ("0" becomes "1", any
     * other value becomes "0") before collection() sends it.
     */
    private String isGuanZhu, isLike, ishoucang;
    private ViewHolder holder;
    private ShouZhangDetailsAdapterNew adapter;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.mPinglunRecyclerView)
    ExpandableListView mPinglunRecyclerView;
    @BindView(R.id.layout_bottom_other)
    LinearLayout layout_bottom_other;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.btn_send_msg)
    TextView btnSendMsg;
    @BindView(R.id.ed_Content)
    EditText edContent;
    @BindView(R.id.iv_avatar_huifu)
    ImageView iv_avatar_huifu;
    private Unbinder bind;
    /**
     * Loaded entry details; null until initData first succeeds, which is why edit, share,
     * activity, topic and location handlers test it.
     */
    private HandaccountinfoResult.DataBean.InfoBean bean;
    @BindView(R.id.is_me)
    LinearLayout isMe;
    /**
     * Index of the image page last selected; it survives refreshes, so reloading reopens the pager
     * on the same image.
     */
    private int position;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    private StartMapUtils startMapUtils;
    /**
     * -1 posts a new top-level comment, 0 replies to comment parentPosition, and 1 replies to
     * reply childPosition of that comment.
     */
    private int huifutype = -1;
    private int parentPosition, childPosition;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shouzhang;
    }

    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");
        // Resize mode lets the window shrink when the soft keyboard opens, so the bottom input bar
        // stays visible above it.
        immersionBar = ImmersionBar.with(this)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        immersionBar.init();
    }

    @Override
    public void initViews() {
        // Must run before any @BindView field below is touched; the returned Unbinder is released
        // in onDestroy.
        bind = ButterKnife.bind(this);
        startMapUtils=new StartMapUtils(this,getSupportFragmentManager());
        adapter = new ShouZhangDetailsAdapterNew(this, getSupportFragmentManager());
        adapter.setType(ShouZhangDetailsAdapterNew.TYPE_ADAPTER_SZ);
        mPinglunRecyclerView.setAdapter(adapter);
        // The list is given as parent only to get layout params (attach is false); the header then
        // scrolls as the first row of the comment list, and holder binds its views.
        View view = LayoutInflater.from(this).inflate(R.layout.shouzhang_heard_view, ll_layout, false);
        mPinglunRecyclerView.addHeaderView(view);
        holder = new ViewHolder(view);
        holder.ivIsGuanzhu.setOnClickListener(this);
        holder.btnActivity.setOnClickListener(this);
        holder.tvToppicTitle.setOnClickListener(this);
        holder.btnLocation.setOnClickListener(this);
        // Consuming every group click stops users from collapsing comment groups, which initData
        // expands after each load.
        mPinglunRecyclerView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter.setOnPinglunLintener(new OnPinglunLintener() {
            @Override
            public void onClick(int... positions) {
                // Opens the keyboard and focuses the shared input so the reply can be typed at
                // once.
                InputUtils.show(ShouZhangDetailsActivity.this);
                edContent.setFocusable(true);
                edContent.setFocusableInTouchMode(true);
                edContent.requestFocus();
                List<CommentsBean> list = adapter.getList();
                CommentsBean bean = null;
                // One position means a top-level comment; two mean a reply inside one. For
                // example, positions (2, 0) set huifutype 1 and address the first reply of the
                // third comment.
                if (positions.length == 1) {
                    huifutype = 0;
                    bean = list.get(positions[0]);
                    parentPosition = positions[0];
                } else {
                    huifutype = 1;
                    bean = list.get(positions[0]).getReply().get(positions[1]);
                    parentPosition = positions[0];
                    childPosition = positions[1];
                }
                // The hint names the person being answered, so the user can see that the next send
                // is a reply.
                edContent.setHint("回复:" + bean.getNikename());

            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Refreshing runs the full load again; initData clears the adapter before refilling it, so
        // comments are not duplicated.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        initData();
        observeSoftKeyBord();
    }

    /**
     * Fetches the entry with the cached latitude/longitude, id and token, then rebuilds the
     * header, comment list, media and action icons from the response. It needs initViews to have
     * bound the views first.
     */
    private void initData() {
        DialogManager.showLoading(this);
        LatLonBean latlonBean = CaCheUtils.getCaChe(this).getLatlonBean();
        HandaccountinfoParams params = new HandaccountinfoParams();
        params.setLatitude(latlonBean.getLat());
        params.setLongitude(latlonBean.getLon());
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).handaccountinfo(params).enqueue(new BaseCallBack<HandaccountinfoResult>() {
            @Override
            public void onSuccess(HandaccountinfoResult result) {
                // The answer can come after the user has left and onDestroy has unbound the views.
                if (isFinishing()) return;
                HandaccountinfoResult.DataBean data = result.getData();

                // Ends the pull-to-refresh spinner; on the first load this only tells an idle
                // layout that no refresh is running.
                mSmartRefreshLayout.finishRefresh(true);
                bean = data.getInfo();
                // The owner row (is_me) shows only when the stored user id equals the entry
                // author's id.
                if (Remember.getString("user_id", "").equals(bean.getUser_id())) {
                    isMe.setVisibility(View.VISIBLE);
                } else {
                    isMe.setVisibility(View.GONE);
                }
                // A place equal to this exact literal hides the location button; any other value,
                // null included, shows it.
                if("不显示位置".equals(bean.getPlace())){
                    holder.btnLocation.setVisibility(View.GONE);
                }else{
                    holder.btnLocation.setVisibility(View.VISIBLE);
                }
                // Loads the signed-in user's own avatar next to the comment box, apart from the
                // author avatar in the header.
                UserUtils.getUserInfo(ShouZhangDetailsActivity.this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean user) {
                        GlideManager.loadAvatar(ShouZhangDetailsActivity.this, user.getAvatar(), iv_avatar_huifu);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

                holder.tvUsername.setText(bean.getNikename());
                // An empty or null browse count is shown as "0".
                holder.tvAllCount.setText(TextUtils.isEmpty(bean.getBrowse_num())?"0":bean.getBrowse_num());
                if (!isFinishing()) {
                    GlideManager.loadAvatar(ShouZhangDetailsActivity.this, bean.getAvatar(), holder.ivAvatar);

                }
                holder.tvTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
                holder.tvTitle.setTypeface(com.obveren.ifsir.utils.TextUtils.getTyle());
                holder.tvContent.setText(bean.getExplain() == null ? "" : bean.getExplain());
                if (TextUtils.isEmpty(bean.getTopic_title())) {
                    holder.llHuati.setVisibility(View.GONE);
                } else {
                    holder.llHuati.setVisibility(View.VISIBLE);
                    holder.tvToppicTitle.setText(bean.getTopic_title());
                }
                String place = bean.getPlace() == null ? "" : bean.getPlace();
                String distance = bean.getDistance() == null ? "" : bean.getDistance();
                // Example: place "Park" and distance "1.2" give "Park  1.2km"; when both are null
                // the text is "  km".
                holder.tvLocation.setText(place + "  " + distance + "km");
                final List<CommentsBean> list;
                // A missing comment list becomes an empty one, so the count reads "全部评论(0)" and
                // the loops below do nothing.
                if (bean.getAppraises() == null) {
                    list = new ArrayList<>();
                } else {
                    list = bean.getAppraises();
                }
                holder.tvPinglunCount.setText("全部评论(" + list.size() + ")");
                adapter.clear();
                adapter.addData(list, bean.getUser_id());

                // Expands every group, so replies show under their comments without a tap.
                for (int i = 0; i < list.size(); i++) {
                    mPinglunRecyclerView.expandGroup(i);
                }
                HandaccountinfoResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = bean.getImg_or_video();
                // Index 0 of the video list is given to the player and index 1 is loaded as the
                // cover image.
                final List<String> video = img_or_video.getVideo();
                String activity_id = bean.getActivity_id();

                // Activity id "0", empty or null hides the activity button.
                if ("0".equals(activity_id) || "".equals(activity_id)||activity_id==null){
                    holder.btnActivity.setVisibility(View.GONE);
                }else{
                    holder.btnActivity.setVisibility(View.VISIBLE);
                }

                if (img_or_video.getImg() != null) {
                    final List<String> img = img_or_video.getImg();
                    if (img.size() > 0) {
                        List<Fragment> fragments = new ArrayList<>();
                        // Tag data is parsed from the position string for each image; the loop
                        // reads paramsList.get(i) for every image index, so the parsed list must
                        // have at least img.size() entries.
                        List<List<ImageTagParams>> paramsList = ListUtils.sToList(img_or_video.getPosition(), img);
                        // A new adapter is built on every load, so refreshed images replace the
                        // old pages instead of adding to them.
                        final MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                        for (int i = 0; i < img.size(); i++) {
                            fragments.add(TagImageFragment.newInstance(img.get(i), paramsList.get(i), img, i));
                        }
                        holder.mViewPager.setAdapter(fragmentAdapter);
                        fragmentAdapter.addData(fragments);
                        holder.ivContentTop.setVisibility(View.GONE);
                        holder.mViewPager.setVisibility(View.VISIBLE);
                        // Reopens at the kept page; for example, position 2 with five images shows
                        // page three and a counter of "3/5".
                        holder.mViewPager.setCurrentItem(position);
                        // Keeps up to ten pages on each side of the current one alive, so swiping
                        // back and forth does not rebuild image fragments.
                        holder.mViewPager.setOffscreenPageLimit(10);
                        if (img.size() == 1) {
                            holder.tvImgNum.setVisibility(View.GONE);
                        } else {
                            holder.tvImgNum.setVisibility(View.VISIBLE);
                            holder.tvImgNum.setText((position + 1) + "/" + img.size());
                        }
                        holder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Stores the page in the activity field (shadowed here by the
                                // parameter) so a later reload starts on it.
                                ShouZhangDetailsActivity.this.position = position;
                                holder.tvImgNum.setText((position + 1) + "/" + img.size());

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
                // This runs after the image branch, so when an entry has both, the video cover
                // replaces the pager and the image counter is hidden.
                if (video != null && video.size() > 0) {
                    holder.ivContentTop.setVisibility(View.VISIBLE);
                    holder.mViewPager.setVisibility(View.GONE);
                    holder.tvImgNum.setVisibility(View.GONE);
                    holder.ivMainPlay.setVisibility(View.VISIBLE);
                    GlideManager.loadPath(ShouZhangDetailsActivity.this, video.get(1), holder.ivContentTop);

                    holder.ivMainPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VideoPlayActivity.start(ShouZhangDetailsActivity.this, video.get(0));
                        }
                    });
                    holder.ivContentTop.setClickable(true);
                    holder.ivContentTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoPlayActivity.start(ShouZhangDetailsActivity.this, video.get(0));

                        }
                    });
                }
                // Concatenation turns the server values into strings; a null becomes "null", which
                // counts as not set, so a later tap turns it to "0".
                ishoucang = bean.getIs_collect() + "";
                isGuanZhu = bean.getIs_follow() + "";
                isLike = bean.getIs_like() + "";
                // Verification status "2" shows the badge beside the author name; any other status
                // hides it.
                if ("2".equals(bean.getIs_authentication())) {
                    findViewById(R.id.is_renzheng).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.is_renzheng).setVisibility(View.GONE);
                }
                // Sets follow, like and collect icons from the loaded flags.
                iscollection(isGuanZhu, "1", "0");
                iscollection(isLike, "6", bean.getLike_num() != null ? bean.getLike_num() : "0");
                // Authors cannot follow themselves, so the follow button is hidden on their own
                // entry.
                if (bean.getUser_id().equals(Remember.getString("user_id", ""))) {
                    holder.ivIsGuanzhu.setVisibility(View.GONE);
                } else {
                    holder.ivIsGuanzhu.setVisibility(View.VISIBLE);
                }
                iscollection(ishoucang, "7", bean.getCollect_num() != null ? bean.getCollect_num() : "");
                holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the author's page needs a login; otherwise the login screen
                        // opens instead.
                        if (isLogined()) {
                            UserCenterActivity.start(ShouZhangDetailsActivity.this, bean.getUser_id(), bean.getNikename());

                        } else {
                            LoginActivity.startActivity(ShouZhangDetailsActivity.this);
                        }

                    }
                });
                //审核状态
                if ("2".equals(bean.getStatus()) || "1".equals(bean.getStatus())) {
                    //审核中
                    tv_shenhe.setVisibility(View.VISIBLE);
                    // While the entry is in review, the comment bar is hidden so no comment can be
                    // sent.
                    ll_pinglun.setVisibility(View.GONE);
                } else {
                    // Any other status, null included, shows the comment bar again, so a refresh
                    // after approval restores it.
                    tv_shenhe.setVisibility(View.GONE);
                    ll_pinglun.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onThrowable(String msg) {
                // On failure the loaded views stay as they were and the refresh spinner stops with
                // failure.
                showToast(msg);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    //1关注 6喜欢 7收藏

    private void iscollection(String state, String type, String num) {
        // Only state "1" selects the active icon; any other state shows the inactive one. Type
        // picks the view: "1" follow, "7" collect, "6" like; an unknown type changes nothing.
        if (state.equals("1")) {
            if (type.equals("1")) {
                holder.ivIsGuanzhu.setImageResource(R.mipmap.huodong_guanzhu);
            } else if (type.equals("7")) {
                ivShoucang.setImageResource(R.mipmap.start_huodong);
            } else if (type.equals("6")) {
                ivZan.setImageResource(R.mipmap.woyijingxihuanla);
            }

        } else {
            if (type.equals("1")) {
                holder.ivIsGuanzhu.setImageResource(R.mipmap.msg_huxiangguanzhu);
            } else if (type.equals("7")) {
                ivShoucang.setImageResource(R.mipmap.wujiaoxing);
            } else if (type.equals("6")) {
                ivZan.setImageResource(R.mipmap.xiaoxin_dianzan);
            }

        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; CLEAR_TOP brings back an
     * existing instance in the task and closes the activities above it.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ShouZhangDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Holds the header views inflated in initViews. They are bound separately from the activity
     * because the header is inflated into the list, not into the activity's own layout.
     */
    class ViewHolder {
        @BindView(R.id.mViewPager)
        ViewPager mViewPager;
        @BindView(R.id.iv_content_top)
        ImageView ivContentTop;
        @BindView(R.id.iv_main_play)
        ImageView ivMainPlay;
        @BindView(R.id.tv_img_num)
        TextView tvImgNum;
        @BindView(R.id.tv_all_count)
        TextView tvAllCount;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.is_renzheng)
        ImageView isRenzheng;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.iv_is_guanzhu)
        ImageView ivIsGuanzhu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.btn_activity)
        LinearLayout btnActivity;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_toppic_title)
        TextView tvToppicTitle;
        @BindView(R.id.ll_huati)
        LinearLayout llHuati;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.btn_location)
        LinearLayout btnLocation;
        @BindView(R.id.tv_pinglun_count)
        TextView tvPinglunCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The two share buttons share one case. Collect and like flip their flag before sending, and
     * guests are sent to login instead.
     */
    @OnClick({R.id.back, R.id.btn_edit, R.id.btn_delete,
            R.id.btn_send_msg,
            R.id.btn_shar,
            R.id.btn_zan,
            R.id.btn_shoucang,
            R.id.btn_shar_title
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shar_title:
            case R.id.btn_shar:
                shar();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_shoucang:
                if (isLogined()) {
                    // Example: ishoucang "0" becomes "1" and collection("1", "7") asks the server
                    // to add the collect; any other value becomes "0" and asks to remove it.
                    if ("0".equals(ishoucang)) {
                        ishoucang = "1";
                    } else {
                        ishoucang = "0";
                    }
                    collection(ishoucang, "7");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_zan:
                if (isLogined()) {
                    if ("0".equals(isLike)) {
                        isLike = "1";
                    } else {
                        isLike = "0";
                    }

                    collection(isLike, "6");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.btn_send_msg:
                if (isLogined()) {
                    String content = this.edContent.getText().toString();
                    // An empty box is rejected with a toast before any request, and the reply mode
                    // is kept.
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入评论内容");
                        return;
                    }
                    // A reply mode is set only by the adapter's reply listener; the success
                    // callbacks below reset it to -1, so the next send is a new comment again.
                    if (huifutype == -1) {
                        //发表评论
                        senPinglun();
                    } else if (huifutype == 0) {
                        //回复评论
                        adapter.huifu(content, parentPosition, new OnClickListener() {
                            @Override
                            public void onClick(int code) {
                                huifutype = -1;
                                edContent.setText("");
                                edContent.setHint("发表评论");
                            }
                        });

                    } else {
                        //回复回复
                        adapter.huifu(content, parentPosition, childPosition, new OnClickListener() {
                            @Override
                            public void onClick(int code) {
                                huifutype = -1;
                                edContent.setText("");
                                edContent.setHint("发表评论");
                            }
                        });
                    }
                } else {
                    LoginActivity.startActivity(this);

                }
                break;
            case R.id.btn_edit:
                // Editing opens only after the details have loaded, since the editor receives the
                // loaded entry.
                if (bean != null) {
                    ReleaseShouzhangActivity.start(this, bean);

                }
                break;
            case R.id.btn_delete:
                // Deleting runs only after the user confirms in the dialog; dismissing it does
                // nothing.
                DiaLogUtils.showDialog(this, "提示 ", "是否删除手帐?", "确认", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        delete();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;

        }
    }

    /**
     * Posts the trimmed box text as a comment on this entry. On success it clears the box, leaves
     * reply mode and reloads the whole entry to show the new comment; on failure the text stays
     * for another try.
     */
    private void senPinglun() {
        DialogManager.showLoading(this);
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(getToken());
        params.setContent(edContent.getText().toString().trim());
        params.setHand_account_id(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).appraise(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                edContent.setText("");
                edContent.setHint("发表评论");
                huifutype = -1;
                initData();
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
            }
        });
    }

    private void shar() {
        HandaccountinfoResult.DataBean.InfoBean bean = this.bean;
        // details not loaded yet
        if (bean == null) {
            return;
        }
        // Share data uses empty strings for a missing title or text, so the share popup never gets
        // null fields.
        SharBean b = new SharBean();
        b.setType("手帐");
        b.setTitle(bean.getTitle() == null ? "" : bean.getTitle());
        b.setContent(bean.getExplain() != null ? bean.getExplain() : "");
        b.setId(id);
        b.setUrl("http://app.example/h5/index.html#/pages/account/index?id=" + id);
        // The popup is anchored to the bottom center of the root layout.
        new SharPopWindow(this, false, b,null).showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends a follow, like or collect change. Type "1" targets the author's user id, and other
     * types target this entry's id. Status "0" (turning it off) is sent as "99", and any other
     * status as "0".
     */
    private void collection(final String status, final String type) {
        DialogManager.showLoading(this);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        if (type.equals("1")) {
            params.setRid(bean.getUser_id());

        } else {
            params.setRid(id);
        }
        if (status.equals("0")) {
            params.setStatus("99");
        } else {
            params.setStatus("0");
        }
        params.setType(type);
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success, the cached count is changed by one and the icon is updated. For
                // example, collecting with collect_num "3" stores "4", and uncollecting stores
                // "2". A null count counts as "0". Follow changes only show a toast.
                int num;
                HandaccountinfoResult.DataBean.InfoBean infoBean = bean;
                String shuxin = "0";
                if (status.equals("0")) {
                    if (type.equals("1")) {
                        showToast("取消关注成功");
                    } else if (type.equals("7")) {

                        num = Integer.parseInt(infoBean.getCollect_num() == null ? "0" : infoBean.getCollect_num());
                        infoBean.setCollect_num((num - 1) + "");
                        showToast("取消收藏成功");
                        shuxin = (num - 1) + "";
                    } else if (type.equals("6")) {
                        num = Integer.parseInt(infoBean.getLike_num() == null ? "0" : infoBean.getLike_num());

                        infoBean.setLike_num((num - 1) + "");
                        shuxin = (num - 1) + "";
                    }
                } else {
                    if (type.equals("1")) {
                        showToast("关注成功");
                    } else if (type.equals("7")) {
                        showToast("收藏成功");
                        num = Integer.parseInt(infoBean.getCollect_num() == null ? "0" : infoBean.getCollect_num());

                        infoBean.setCollect_num((num + 1) + "");
                        shuxin = (num + 1) + "";
                    } else if (type.equals("6")) {
                        num = Integer.parseInt(infoBean.getLike_num() == null ? "0" : infoBean.getLike_num());
                        infoBean.setLike_num((num + 1) + "");
                        shuxin = (num + 1) + "";
                    }
                }
                // Icons follow the requested status. On failure the local flag stays toggled and
                // the icon unchanged.
                iscollection(status, type, shuxin);
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Deletes the entry. On success it posts ActivityEvent(true) on the default EventBus so
     * subscribers can react to the removal, then closes this screen.
     */
    private void delete() {
        DialogManager.showLoading(this);
        HandaccountdeleteParams params = new HandaccountdeleteParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).handaccountdelete(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ActivityEvent(true));
                showToast("删除成功");
                finish();
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
            }
        });

    }

    private void observeSoftKeyBord() {
        // While the keyboard is open, the bottom like/collect/share bar gives way to the send
        // button; it returns when the keyboard closes.
        InputUtils.InputListener(this, new InputUtils.OnInputUtilsListener() {
            @Override
            public void inputShow() {
                layout_bottom_other.setVisibility(View.GONE);
                btnSendMsg.setVisibility(View.VISIBLE);
                // Turns on ImmersionBar keyboard handling the first time the keyboard appears and
                // never again, since later calls see the flag set.
                if (!immersionBar.getBarParams().keyboardEnable) {
                    immersionBar.keyboardEnable(true).init();
                }
            }

            @Override
            public void inoutGone() {
                layout_bottom_other.setVisibility(View.VISIBLE);
                btnSendMsg.setVisibility(View.GONE);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the activity's view bindings; bind is null only if initViews never ran.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Handles the header views given this activity as their listener in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity:
                if (bean != null) {
                    ExerciseDetailsActivity.start(this, bean.getActivity_id());
                }
                break;
            case R.id.iv_is_guanzhu:
                if (isLogined()) {
                    if ("0".equals(isGuanZhu)) {
                        isGuanZhu = "1";
                    } else {
                        isGuanZhu = "0";
                    }
                    // Same toggle as collect and like: "0" becomes "1" (follow), and any other
                    // value becomes "0" (unfollow).
                    collection(isGuanZhu, "1");
                } else {
                    LoginActivity.startActivity(this);

                }
                break;
            case R.id.tv_toppic_title:
                // Opening a topic needs a login and loaded details; it passes the topic's
                // participation and browse counts along.
                if (isLogined()) {
                    if (bean != null)
                        TopicDetailsActivity.start(this, bean.getTopic_id(), bean.getTopic_title(),bean.getTopic().getParticipation_number(),bean.getTopic().getBrowse_number());
                } else {
                    LoginActivity.startActivity(this);

                }
                break;
            case R.id.btn_location:
                if (bean != null) {
                // Hands the entry's coordinates and place name to the map helper made in
                // initViews.
                startMapUtils.start(bean.getLatitude(),bean.getLongitude(),bean.getPlace());
                }
                break;
        }
    }
}
