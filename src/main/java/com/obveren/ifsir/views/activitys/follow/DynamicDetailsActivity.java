/*
 * Shows one posted dynamic with its comments, a comment box, and collect, like and share actions.
 * start() puts the post id in the intent, initVariables() reads it, and initViews() builds the
 * expandable comment list with a header ViewHolder and then calls initData(). initData() fetches
 * the post, fills the header and bottom bar, and on success loads comment page 1 through
 * initCommentList(). Tapping someone else's comment stores huifutype, commentId and the list
 * positions, and the send button reads them. The flags ishoucang and isLike stay null until the
 * post loads. A DeleCommentEvent reloads the whole page.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.SharEvent;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.DeleCommentEvent;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.CommentListParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.params.InfoDynamicsParams;
import com.obveren.ifsir.domain.result.CommentListResult;
import com.obveren.ifsir.domain.result.InfoDynamicsResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.listener.OnPinglunLintener;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.OnClickListener;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.LookLocationActivity;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangDetailsAdapterNew;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情页
 */

public class DynamicDetailsActivity extends CustomBaseActivity {

    /**
     * Groups are top-level comments and children are their replies (getReply()), as the tap
     * handler indexes them; the post itself sits in a header view above them.
     */
    @BindView(R.id.mPinglunRecyclerView)
    ExpandableListView mPinglunRecyclerView;
    /**
     * Post id taken from the intent once and reused by every request on this screen.
     */
    private String id;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_shar)
    TextView tvShar;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView iv_avatar;
    private ShouZhangDetailsAdapterNew adapter;
    private InfoDynamicsResult.DataBean.InfoBean info;
    private SharPopWindow sharPopWindow;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    /**
     * Null until initData succeeds, which makes shoucang() a no-op; "1" selects the start_huodong
     * icon and makes the next toggle send type "2", and any other value does the opposite.
     */
    private String ishoucang;
    /**
     * Works like ishoucang for the like button and zan(): null blocks toggling, and "1" selects
     * the woyijingxihuanla icon.
     */
    private String isLike;
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;
    @BindView(R.id.ed_Content)
    EditText ed_Content;
    @BindView(R.id.ll_layout)
    LinearLayout parent;
    @BindView(R.id.layout_bottom_other)
    LinearLayout layout_bottom_other;
    private ViewHolder holder;
    /**
     * Id of the tapped comment, set by the tap handler and attached by senPinglun() when
     * non-empty; the adapter.huifu callbacks clear it.
     */
    private String commentId;
    /**
     * Chooses the send path: -1 posts through senPinglun(), 0 calls adapter.huifu with
     * parentPosition only, and 1 calls it with parentPosition and childPosition.
     */
    private int huifutype = -1;
    /**
     * Last comment page requested; onLoadMore raises it before requesting, a page-1 success resets
     * it to 1, and a failed load-more steps it back.
     */
    private int pns=1;
    /**
     * Group index of the tapped comment, passed to adapter.huifu.
     */
    private int parentPosition;
    /**
     * Reply index inside that group, used only when huifutype is 1.
     */
    private int childPosition;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;


    /**
     * Returns without doing anything for a null or finishing context; the cast means a
     * non-Activity context throws ClassCastException.
     */
    public static void start(Context context, String id) {
        if (context == null) return;
        if (((Activity) context).isFinishing()) return;
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        id = getIntent().getStringExtra("id");

    }

    @Override
    public void initViews() {
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        // The check keeps a repeated initViews() from registering twice; onDestroy() does the
        // matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        toolbarTitle.setText("动态详情");
        adapter = new ShouZhangDetailsAdapterNew(this, getSupportFragmentManager());
        adapter.setType(ShouZhangDetailsAdapterNew.TYPE_ADAPTER_DT);
        mPinglunRecyclerView.setAdapter(adapter);
        // Inflated against parent only for layout params (attachToRoot false), because
        // addHeaderView attaches it to the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.heard_dynamic_details, parent, false);
        holder = new ViewHolder(headView);
        mPinglunRecyclerView.addHeaderView(headView);
        // Returning true consumes group taps, so users cannot collapse groups; initCommentList()
        // expands them in code instead.
        mPinglunRecyclerView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter.setOnPinglunLintener(new OnPinglunLintener() {
            @Override
            public void onClick(int... position) {
                List<CommentsBean> list = adapter.getList();
                if (position.length == 1) {
                    CommentsBean bean = list.get(position[0]);
                    if (!bean.getUser_id().equals(Remember.getString("user_id", ""))) {
                        huifutype = 0;
                        InputUtils.show(DynamicDetailsActivity.this);
                        ed_Content.setFocusable(true);
                        ed_Content.setFocusableInTouchMode(true);
                        ed_Content.requestFocus();
                        commentId = bean.getId();
                        parentPosition = position[0];
                        ed_Content.setHint("回复:" + bean.getNikename());
                    }
                } else {
                    CommentsBean bean = list.get(position[0]).getReply().get(position[1]);
                    if (!bean.getUser_id().equals(Remember.getString("user_id", ""))) {
                        huifutype = 1;
                        InputUtils.show(DynamicDetailsActivity.this);
                        ed_Content.setFocusable(true);
                        ed_Content.setFocusableInTouchMode(true);
                        ed_Content.requestFocus();
                        commentId = bean.getId();
                        parentPosition = position[0];
                        childPosition = position[1];

                        ed_Content.setHint("回复:" + bean.getNikename());
                    }
                }
            }
        });

        // Runs before the refresh listeners are set; pull-to-refresh reloads only comment page 1,
        // not the post header.
        initData();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               initCommentList(1);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the call, so two quick load-mores ask for consecutive
                // pages.
                pns++;
                initCommentList(pns);
            }
        });
        // Registers the keyboard listener that swaps the bottom action row and the send button.
        observeSoftKeyBord();

    }

    private void initData() {
        DialogManager.showLoading(this);
        InfoDynamicsParams params = new InfoDynamicsParams();
        params.set_t(getToken());
        params.setId(id);
        // The response fills the header, the bottom-bar state and the review-status views, then
        // starts the comment load.
        RetrofitManger.initRetrofit().create(ApiReposition.class).infoDynamics(params).enqueue(new BaseCallBack<InfoDynamicsResult>() {
            @Override
            public void onSuccess(InfoDynamicsResult result) {
                // Any missing level of the response returns early, leaving the header blank and
                // ishoucang/isLike null, so the collect and like buttons stay inert.
                if (result == null) return;
                InfoDynamicsResult.DataBean data = result.getData();
                if (data == null) return;
                info = data.getInfo();
                if (info == null) return;
                // The count comes from the post's embedded comments, not from the paged list; for
                // example 3 embedded comments show "全部评论(3)", and a null list shows 0.
                List<CommentsBean> comments = info.getComments() == null ? new ArrayList<>() : info.getComments();
                holder.tvAllCount.setText("全部评论(" + comments.size() + ")");
                GlideManager.loadAvatar(DynamicDetailsActivity.this, info.getAvatar(), holder.ivAvatar);
                holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCenterActivity.start(DynamicDetailsActivity.this, info.getUser_id(),info.getNikename());
                    }
                });
                holder.tvUsername.setText(info.getNikename() == null ? "" : info.getNikename());
                // The badge shows only for the exact string "2"; any other value, null included,
                // hides it.
                if ("2".equals(info.getIs_authentication())) {
                    holder.isRenzheng.setVisibility(View.VISIBLE);
                } else {
                    holder.isRenzheng.setVisibility(View.GONE);
                }

                holder.tvUsername.setTypeface(TextUtils.getTyle());

                // A null creation time shows the dashed placeholder.
                holder.tvDate.setText(info.getCreate_time() == null ? "----/--/--" : info.getCreate_time());
                InfoDynamicsResult.DataBean.InfoBean.ContentBean content = info.getContent();
                // Only the first text entry is displayed, and an empty or missing list hides the
                // text view.
                List<String> text = content.getText() == null ? new ArrayList<String>() : content.getText();
                if (text == null || text.size() == 0) {
                    holder.tvContent.setVisibility(View.GONE);
                } else {
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContent.setText(text.get(0));
                }
                List<ImageInfo> imageInfo =
                        new ArrayList<>();
                List<String> image = content.getImages() == null ? new ArrayList<String>() : content.getImages();
                image = content.getImages();
               // Three cases. With images, each URL becomes an ImageInfo used as both big and
               // thumbnail image, setSetingOne(true) is applied and the play icon is hidden. With
               // no images but a video, a single non-clickable entry is built and the play icon is
               // shown. With neither, the grid gets an empty list.
               if (image==null||image.size()==0){
                   //是否有视频
                   if (content.getVideo()!=null&&content.getVideo().size()>0){
                       // Video element 1 serves as the displayed image and element 0 as the
                       // playable path, both here and in the play-button handler.
                       String  path=content.getVideo().get(1);
                       if (image==null)image=new ArrayList<>();
                       else image.clear();
                       image.add(path);
                       for (int i = 0; i < image.size(); i++) {
                           ImageInfo imageinfo = new ImageInfo();
                           imageinfo.setBigImageUrl(image.get(i));
                           imageinfo.setThumbnailUrl(image.get(i));
                           imageinfo.setClick(false);
                           imageinfo.setVideoPath(content.getVideo().get(0));
                           imageInfo.add(imageinfo);
                       }
                       holder.ivMainPlay.setVisibility(View.VISIBLE);
                       holder.ivMainPlay.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               VideoPlayActivity.start(DynamicDetailsActivity.this,content.getVideo().get(0));
                           }
                       });
                       holder.ivNgridLayout.setSetingOne(false);
                   }else {
                       holder.ivMainPlay.setVisibility(View.GONE);
                       holder.ivNgridLayout.setSetingOne(false);
                   }
               }else {
                   for (int i = 0; i < image.size(); i++) {
                       ImageInfo imageinfo = new ImageInfo();
                       imageinfo.setBigImageUrl(image.get(i));
                       imageinfo.setThumbnailUrl(image.get(i));
                       imageInfo.add(imageinfo);
                   }
                   holder.ivNgridLayout.setSetingOne(true);
                   holder.ivMainPlay.setVisibility(View.GONE);
               }
                // Set in every case, so a post without media still replaces any earlier adapter
                // with an empty one.
                holder.ivNgridLayout.setAdapter(new NineGridViewClickAdapter(DynamicDetailsActivity.this, imageInfo));
                String address = info.getPlace() == null ? "" : info.getPlace();
                holder.tvLocationAddress.setText(address);
                // Only this exact string hides the location button; the click listener below is
                // attached either way.
                if (address.equals("不显示位置")){
                    holder.btnAddress.setVisibility(View.GONE);
                }else {
                    holder.btnAddress.setVisibility(View.VISIBLE);
                }
                holder.btnAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LookLocationActivity.start(DynamicDetailsActivity.this,info.getLatitude(),info.getLongitude());
                    }
                });
                // Loads the current user's avatar into the bottom-bar iv_avatar, which is separate
                // from the author's avatar in the header.
                UserUtils.getUserInfo(DynamicDetailsActivity.this, new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        GlideManager.loadAvatar(DynamicDetailsActivity.this, userBean.getAvatar(), iv_avatar);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
                // Comments load only after the post loads; a failed post request never reaches
                // this call.
                initCommentList(1);

                // 收藏
                ishoucang = info.getIs_collection() == null ? "0" : info.getIs_collection();
                setbottom(0, ishoucang);
                // 点赞
                isLike = info.getIs_commend() == null ? "0" : info.getIs_commend();
                setbottom(1, isLike);
                mSmartRefreshLayout.finishRefresh(true);
                // Status "1" or "2" replaces the comment input with tv_shenhe; any other status
                // shows the input.
                if ("2".equals(info.getStatus()) || "1".equals(info.getStatus())) {
                    ll_pinglun.setVisibility(View.GONE);
                    tv_shenhe.setVisibility(View.VISIBLE);
                }else {
                    ll_pinglun.setVisibility(View.VISIBLE);
                    tv_shenhe.setVisibility(View.GONE);
                }
            }

            @Override
            public void onThrowable(String error) {
                // A failed post load closes the screen, and the toast is still shown after
                // finish().
                finish();
                showToast(error);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Page 1 replaces the adapter contents and any other page appends to them.
     */
    private void initCommentList(final int pn) {
        // Read once per request, so the same id goes into the request and into adapter.addData.
        final String user_id = Remember.getString("user_id", "");
        CommentListParams params = new CommentListParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(id);
        params.setUid(user_id);
        params.setPn(pn);
        // Type 3 is fixed for listing here, while creating a comment in senPinglun() uses type 5.
        params.setType(3);
        RetrofitManger.initRetrofit().create(ApiReposition.class).commentList(params).enqueue(new BaseCallBack<CommentListResult>() {
            @Override
            public void onSuccess(CommentListResult result) {
                List<CommentsBean> list = result.getData().getList();
                // A page-1 result ends the refresh spinner, resets pns and clears old rows before
                // adding; other pages end the load-more spinner.
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh();
                    pns = 1;
                    adapter.clear();
                } else mSmartRefreshLayout.finishLoadMore();
                adapter.addData(list, user_id);
                List<CommentsBean> adapterlist = adapter.getList();
                // Expands only the newly added groups: after a clear, every group is new; with 10
                // rows and a page of 5 the list holds 15, so groups 10 to 14 are expanded.
                if (adapterlist.size() == list.size()) {
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (mPinglunRecyclerView != null)
                            mPinglunRecyclerView.expandGroup(i);
                    }
                } else {
                    for (int i = adapterlist.size() - list.size(); i < adapterlist.size(); i++) {
                        if (mPinglunRecyclerView != null)
                            mPinglunRecyclerView.expandGroup(i);
                    }
                }

            }

            @Override
            public void onThrowable(String error) {
                Toaster.showToast(DynamicDetailsActivity.this, error);
                // Picks which spinner to stop from pn; a failed load-more steps pns back.
                if (pn == 1) mSmartRefreshLayout.finishRefresh();
                else {
                    mSmartRefreshLayout.finishLoadMore();
                    pns = pn - 1;
                }
            }
        });
    }

    /**
     * 设置底部收藏和喜欢
     */
    private void setbottom(int type, String state) {
        // Type 0 drives the collect icon and any other type the like icon; state must be non-null,
        // which the callers ensure by defaulting to "0".
        if (type == 0) {
            if (state.equals("1")) {
                ivShoucang.setImageResource(R.mipmap.start_huodong);
            } else {
                ivShoucang.setImageResource(R.mipmap.wujiaoxing);
            }
        } else {
            if (state.equals("1")) {
                ivZan.setImageResource(R.mipmap.woyijingxihuanla);
            } else {
                ivZan.setImageResource(R.mipmap.xiaoxin_dianzan);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @OnClick({R.id.back, R.id.btn_shoucang, R.id.btn_zan, R.id.btn_shar, R.id.btn_send_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_send_msg:
                // Whitespace-only input counts as empty and sends nothing.
                if (android.text.TextUtils.isEmpty(ed_Content.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                // The adapter handles both reply variants, and its callback resets the state and
                // the hint to the top-level default.
                if (huifutype == -1) {
                    senPinglun();
                } else if (huifutype == 0) {

                    adapter.huifu(ed_Content.getText().toString().trim(), parentPosition,  new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            huifutype = -1;
                            commentId = null;
                            ed_Content.setText("");
                            ed_Content.setHint("发表评论");
                        }
                    });
                } else {
                    adapter.huifu(ed_Content.getText().toString().trim(), parentPosition, childPosition,new OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            huifutype = -1;
                            commentId = null;
                            ed_Content.setText("");
                            ed_Content.setHint("发表评论");
                        }
                    });
                }
                break;
            case R.id.btn_shoucang:
                shoucang();
                break;
            case R.id.btn_zan:
                zan();
                break;
            case R.id.btn_shar:
                // Sharing waits until the post has loaded.
                if (info == null) return;
                InfoDynamicsResult.DataBean.InfoBean.ContentBean content = info.getContent();
                String avatar = info.getAvatar();
                SharBean sharBean = new SharBean();
                sharBean.setTitle(info.getNikename());
                sharBean.setId(id);
                sharBean.setType("动态");
                sharBean.setAvatar(avatar);
                // The share text defaults to the nickname plus "的动态" and is replaced by the first
                // text entry when one exists.
                sharBean.setContent(info.getNikename() + "的动态");
                sharBean.setUrl("http://share.example/h5/index.html#/pages/dynamic/index?id=" + id);
                List<String> text = content.getText() == null ? new ArrayList<String>() : content.getText();
                if (text == null || text.size() == 0) {
                } else {
                    sharBean.setContent(text.get(0));
                }
                sharPopWindow = new SharPopWindow(this, false, sharBean, null);
                // The popup is anchored to the bottom centre of the root ll_layout.
                sharPopWindow.showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Posts a comment of type 5 on this post, with comment_id added only when commentId is
     * non-empty. On success it clears the input and sets huifutype back to -1, and the comment
     * list is not reloaded here.
     */
    private void senPinglun() {
        DialogManager.showLoading(this);
        CommentCreateParams params = new CommentCreateParams();
        params.set_t(Remember.getString("token_value", ""));
        if (!android.text.TextUtils.isEmpty(commentId))
            params.setComment_id(commentId);
        params.setId(id);
        params.setType(5);
        params.setContent(ed_Content.getText().toString().trim());
        RetrofitManger.initRetrofit().create(ApiReposition.class).comment(params).enqueue(new BaseCallBack<OrderCreateResult>() {
            @Override
            public void onSuccess(OrderCreateResult result) {
                ed_Content.setText("");
                huifutype = -1;
                ed_Content.setHint("发表评论");
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    private void shoucang() {

        // Does nothing until initData has set the flag.
        if (ishoucang == null) return;
        DialogManager.showLoading(this);
        DynamicsCollectionParams params = new DynamicsCollectionParams();
        params.set_t(getToken());
        params.setId(id);
        // Sends type "2" when currently "1" and "1" otherwise; the local flag and icon flip only
        // on success, so a failed request leaves them unchanged.
        if (ishoucang.equals("1")) {
            params.setType("2");
        } else {
            params.setType("1");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsCollection(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (ishoucang.equals("1")) {
                    ishoucang = "0";
                } else {
                    ishoucang = "1";
                }
                setbottom(0, ishoucang);
                // Tells other EventBus subscribers that the post's state changed.
                EventBus.getDefault().post(new SharEvent());
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });

    }

    private void zan() {
        // Same toggle scheme as shoucang(), but sent to the dynamicsLike endpoint with the same
        // parameter class.
        if (isLike == null) return;
        DialogManager.showLoading(this);
        DynamicsCollectionParams params = new DynamicsCollectionParams();
        params.set_t(getToken());
        params.setId(id);
        if (isLike.equals("1")) {
            params.setType("2");
        } else {
            params.setType("1");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsLike(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isLike.equals("1")) {
                    isLike = "0";
                } else {
                    isLike = "1";
                }
                setbottom(1, isLike);
                EventBus.getDefault().post(new SharEvent());
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    private void observeSoftKeyBord() {
        // While the keyboard is open the send button replaces the collect/like/share row, and the
        // row returns when it closes.
        InputUtils.InputListener(this, new InputUtils.OnInputUtilsListener() {
            @Override
            public void inputShow() {
                layout_bottom_other.setVisibility(View.GONE);
                btn_send_msg.setVisibility(View.VISIBLE);
            }

            @Override
            public void inoutGone() {
                layout_bottom_other.setVisibility(View.VISIBLE);
                btn_send_msg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from SharPopWindow
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe
    public void onDeleteComment(DeleCommentEvent event){
       initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initViews() so the destroyed activity gets no further
        // events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the header views; its constructor binds them through ButterKnife and initData() fills
     * them.
     */
    class ViewHolder {
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;

        @BindView(R.id.is_renzheng)
        ImageView isRenzheng;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_ngrid_layout)
        NineGridView ivNgridLayout;
        @BindView(R.id.iv_main_play)
        ImageView ivMainPlay;
        @BindView(R.id.tv_location_address)
        TextView tvLocationAddress;
        @BindView(R.id.btn_address)
        LinearLayout btnAddress;
        @BindView(R.id.tv_all_count)
        TextView tvAllCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
