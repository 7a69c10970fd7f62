/*
 * Shows the signed-in user's comment and reply messages as a paged list fetched from the server,
 * and lets the user mark one message or all of them as read. initViews binds the views and builds
 * an adapter whose binder draws each message; the refresh listener clears the adapter, resets the
 * shared page counter pn to 1 and calls initData, and load-more increments pn before calling it.
 * initData appends each page and ends the matching refresh or load-more gesture. Tapping a row's
 * card calls markRead, which flags the message read on success and then opens a detail screen.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgCommentUserResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MsgPingLunActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;
    /**
     * Holds every loaded page in order; a refresh empties it before page 1 is requested, so page 1
     * replaces the list instead of adding to it.
     */
    private BaseAdapter<MsgCommentUserResult.DataBean.MsgBean> adapter;
    /**
     * Switches the MultiStateView between its empty, content and no-network layouts, and is
     * consulted only for page 1.
     */
    private EmptyLayoutUtils emptyLayoutUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_pinlun;
    }

    @Override
    public void initVariables() {
        // Runs before initViews, so the stored count is already cleared when the list first loads.
        MsgUtils.clearMsgNum(2);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils = new EmptyLayoutUtils();
        toolbarTitle.setText("评论");
        adapter = new BaseAdapter<>(this, R.layout.item_msg_pinglun, new BaseAdapter.MainAdapterBindHolderNew<MsgCommentUserResult.DataBean.MsgBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder,  final  List<MsgCommentUserResult.DataBean.MsgBean> list, final  int position, BaseAdapter<MsgCommentUserResult.DataBean.MsgBean> adapter) {
                StrokeCircularImageView iv_avatar = holder.findView(R.id.iv_avatar);
                TextView tv_username = holder.findView(R.id.tv_username);
                View view_red = holder.findView(R.id.view_red);
                TextView tv_date = holder.findView(R.id.tv_date);
                TextView tv_content = holder.findView(R.id.tv_pinglun_content);
                ImageView iv_dy_content = holder.findView(R.id.iv_activity_content);
                TextView tv_dongtai_content = holder.findView(R.id.tv_activity_content);
                TextView tv_dongtai_title = holder.findView(R.id.tv_activity_title);
                CardView btn_item = holder.findView(R.id.btn_item);
                TextView tv_dy_content = holder.findView(R.id.tv_dy_content);
                CardView ll_dongtai = holder.findView(R.id.ll_dongtai);
                ImageView iv_dynamic = holder.findView(R.id.iv_dy_content);

                // Views are recycled, so every visibility and text below is set on each bind in
                // both branches, or a row would keep an old row's state.
                MsgCommentUserResult.DataBean.MsgBean msgBean = list.get(position);
                final MsgCommentUserResult.DataBean.MsgBean.InfoBean info = msgBean.getInfo();
                String nickname  = info.getUser_nikename()==null?"":info.getUser_nikename();
                tv_username.setText(nickname);
                String  create_time = msgBean.getCreate_time()==null? "":msgBean.getCreate_time();
                tv_date.setText(create_time);
                GlideManager.loadAvatar(MsgPingLunActivity.this,info.getUser_avatar(), iv_avatar);
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserCenterActivity.start(MsgPingLunActivity.this, info.getUser_id(), info.getUser_nikename());
                    }
                });
                // A missing status counts as "0"; only the exact string "1" hides the red dot,
                // which is the value markRead writes on success.
                String isRead = msgBean.getStatus()==null?"0":msgBean.getStatus();
                if (isRead.equals("1")){
                    view_red.setVisibility(View.GONE);
                }else {
                    view_red.setVisibility(View.VISIBLE);
                }

                String name = info.getUser_nikename()==null?"":info.getUser_nikename();
                String type = msgBean.getType();
                // Stays null for any type other than 3, 5, 7 or 8; TextView shows null as empty
                // text, so such rows get no message line.
                SpannableString  builder = null;
                if ("3".equals(type)){
                    String content = info.getContent()==null?"":info.getContent();
                    builder = getMoreContentText(content, name + "评论了你的动态：");
                }else if ("5".equals(type)){
                    String content = info.getContent()==null?"":info.getContent();
                    builder = getMoreContentText(content, name + "回复了你的动态：");
                }else if ("7".equals(type)){
                    // Classify values 1 to 5 each pick a label for the prefix; any other value
                    // leaves it empty, so the prefix reads name, verb, then the colon.
                    String classify = msgBean.getInfo().getClassify();
                    String flag = "";
                    if ("1".equals(classify)){
                        flag = "活动组织";
                    }else if ("2".equals(classify)){
                        flag = "有忙必帮";
                    }else if ("3".equals(classify)){
                        flag = "实习兼职";
                    }else if ("4".equals(classify)){
                        flag = "技能服务";
                    }else if ("5".equals(classify)){
                        flag = "二手闲置";
                    }
                    String content = info.getContent()==null?"":info.getContent();
                    builder = getMoreContentText(content, name + "评论了你的"+flag+"：");
                }else if ("8".equals(type)){
                    String classify = msgBean.getInfo().getClassify();
                    String flag = "";
                    if ("1".equals(classify)){
                        flag = "活动组织";
                    }else if ("2".equals(classify)){
                        flag = "有忙必帮";
                    }else if ("3".equals(classify)){
                        flag = "实习兼职";
                    }else if ("4".equals(classify)){
                        flag = "技能服务";
                    }else if ("5".equals(classify)){
                        flag = "二手闲置";
                    }
                    String content = info.getContent()==null?"":info.getContent();
                    builder = getMoreContentText(content, name + "回复了你的"+flag+"：");
                }

                // Types 7 and 8 use the btn_item card and every other type uses the ll_dongtai
                // card, so exactly one card shows per row.
                if ("7".equals(type) || "8".equals(type)){
                    btn_item.setVisibility(View.VISIBLE);
                    ll_dongtai.setVisibility(View.GONE);
                    String title = info.getTitle()==null?"":info.getTitle();
                    tv_dongtai_title.setText(title);
                    tv_dongtai_content.setText(""+info.getExplain());
                    MsgCommentUserResult.DataBean.MsgBean.InfoBean.ImgOrVideoBean img_or_video = info.getImg_or_video();
                    if (img_or_video==null){
                        iv_dy_content.setVisibility(View.GONE);
                    }else {
                        // An image wins over a video: with one or more images the first image is
                        // shown, and the video list is read only when there are none.
                        List<String> img = img_or_video.getImg();
                        if (img==null || img.size()==0){
                            List<String> video = img_or_video.getVideo();
                            if (video==null || video.size()==0){
                                iv_dy_content.setVisibility(View.GONE);
                            }else {
                                iv_dy_content.setVisibility(View.VISIBLE);
                                GlideManager.loadPath(MsgPingLunActivity.this,video.get(1), iv_dy_content);
                            }
                        }else {
                            iv_dy_content.setVisibility(View.VISIBLE);
                            GlideManager.loadPath(MsgPingLunActivity.this,img.get(0), iv_dy_content);
                        }
                    }
                }else {
                    btn_item.setVisibility(View.GONE);
                    ll_dongtai.setVisibility(View.VISIBLE);

                    // This branch reads the first text entry and the first image, or the video
                    // list when there are no images.
                    MsgCommentUserResult.DataBean.MsgBean.InfoBean.DynamicsContentBean dynamics_content = info.getDynamics_content();
                    List<String> text = dynamics_content.getText();
                    if (text ==null || text.size()==0){
                        tv_dy_content.setText("");
                    }else {
                        tv_dy_content.setText(text.get(0));
                    }
                    List<String> img = dynamics_content.getImg();
                    if (img==null || img.size()==0){
                        List<String> video = dynamics_content.getVideo();
                        if (video==null || video.size()==0){
                            iv_dynamic.setVisibility(View.GONE);
                        }else {
                            iv_dynamic.setVisibility(View.VISIBLE);
                            GlideManager.loadPath(MsgPingLunActivity.this,video.get(1), iv_dynamic);
                        }
                    }else {
                        iv_dynamic.setVisibility(View.VISIBLE);
                        GlideManager.loadPath(MsgPingLunActivity.this,img.get(0), iv_dynamic);
                    }
                }
                tv_content.setText(builder);

                // Both cards hand the list and the position captured at bind time to markRead, so
                // the click acts on the row as it was drawn.
                btn_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        markRead(list, position);
                    }
                });

                ll_dongtai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        markRead(list, position);
                    }
                });
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter != null){
                    adapter.clear();
                    // pn must be reset before initData so the request asks for page 1 and initData
                    // takes its page-1 path.
                    pn = 1;
                    initData(pn);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter != null){
                    // pn is advanced before the request; if it fails, initData's failure path
                    // steps it back so the same page is asked for again next time.
                    pn++;
                    initData(pn);
                }
            }
        });
        // Fires the refresh listener at once, so the first page loads through the same path as a
        // pull-to-refresh; the listeners must be set first.
        mSmartRefreshLayout.autoRefresh(0);

        toolbarTextRight.setVisibility(View.VISIBLE);
        toolbarTextRight.setText("全部已读");
        toolbarTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAllRead();
            }
        });
    }

    /**
     * 全部标记已读
     */
    private void markAllRead() {
        // The server is sent type "3" with no message id, unlike markRead, which sends an id. On
        // success the list is refreshed from page 1 so every row is redrawn with its new status,
        // and a TuiSongEvent(0) is posted on the default EventBus.
        DialogManager.showLoading(this);
        MsgeditParams params = new MsgeditParams();
        params.setType("3");
        params.set_t(Remember.getString("token_value", ""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                mSmartRefreshLayout.autoRefresh();
                EventBus.getDefault().post(new TuiSongEvent(0));
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    /**
     * 标记已读消息
     */
    private void markRead(final List<MsgCommentUserResult.DataBean.MsgBean> data, final int position) {
        // The message id is taken from data at position. The row's status changes and the detail
        // screen opens only after the server accepts the edit.
        DialogManager.showLoading(this);
        MsgeditParams params = new MsgeditParams();
        params.set_t(Remember.getString("token_value", ""));
        params.setId(data.get(position).getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                MsgCommentUserResult.DataBean.MsgBean message = data.get(position);
                // Setting "1" locally lets notifyItemChanged rebind the row with the red dot
                // hidden without reloading the page.
                message.setStatus("1");
                data.set(position, message);
                adapter.notifyItemChanged(position);
                String type = message.getType();
                // Types 7 and 8 open ExerciseDetailsForActivity with the info's r_id, passing
                // false for classify 4 or 5 and true for any other classify. Every other type
                // opens DynamicDetailsActivity with the dynamics id.
                if ("7".equals(type) || "8".equals(type)){
                    String classify = message.getInfo().getClassify();
                    if ("4".equals(classify) || "5".equals(classify)){
                        ExerciseDetailsForActivity.start(MsgPingLunActivity.this, message.getInfo().getR_id(),false);
                    }else {
                        ExerciseDetailsForActivity.start(MsgPingLunActivity.this, message.getInfo().getR_id(),true);
                    }
                }else {
                    DynamicDetailsActivity.start(MsgPingLunActivity.this,message.getInfo().getDynamics_id());
                }
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    /**
     * Joins the prefix and the content into one SpannableString and styles only the prefix range
     * [0, length). For example, a 6-character prefix and content "ok" give 8 characters; the
     * color, 12dp size and click spans cover characters 0 to 5, and characters 6 and 7 keep the
     * TextView's own style.
     */
    private SpannableString getMoreContentText(String content,String name){
        int length = name.length();
        StringBuffer sbBody = new StringBuffer();
        sbBody.append(name).append(content);
        SpannableString spannable = new SpannableString(sbBody.toString());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, length, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 12 a dp value rather than pixels, so the prefix scales with screen
        // density.
        spannable.setSpan(new AbsoluteSizeSpan(12,true),0, length, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        View.OnClickListener ls = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        // Clickable's updateDrawState repaints this range gray with no underline, so the prefix
        // does not take the default link color or underline.
        spannable.setSpan(new Clickable(ls), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A ClickableSpan that forwards its click to the listener passed in and overrides the link
     * styling with a fixed gray and no underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
        @Override

        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#666666"));     //设置字体颜色
            ds.setUnderlineText(false);      //设置没有下划线
        }
    }

    /**
     * Current page number, shared by the refresh and load-more listeners and by initData's failure
     * path; it starts at 1.
     */
    private int pn = 1;

    /**
     * The parameter shadows the field. The callbacks compare against this captured value, so each
     * response is handled by the page it asked for, even if the field has changed since.
     */
    private void initData(final int pn) {
        MsgUserParams params = new MsgUserParams();
        params.setPn(pn+ "");
        params.setType("3");
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser_comment(params).enqueue(new BaseCallBack<MsgCommentUserResult>() {
            @Override
            public void onSuccess(MsgCommentUserResult response) {
                // Rows are appended for every page. The empty or content layout is decided only
                // from page 1, so an empty later page leaves the rows that are already shown.
                List<MsgCommentUserResult.DataBean.MsgBean> msg = response.getData().getMsgX();
                adapter.addData(msg);
                if (pn==1){
                    if (emptyLayoutUtils!=null){
                        if (msg.size()==0){
                            // With an empty page 1 the empty-state image replaces the list.
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.zanwupinglun);
                        }else {
                            emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                        }
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                }else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String error) {
                // Ends whichever gesture started this request with failure. Only a failed first
                // page shows the no-network layout, so rows already shown stay visible.
                if (pn==1){
                    mSmartRefreshLayout.finishRefresh(false);
                }else {
                    // The counter steps back only if no other request has moved it since. For
                    // example, if load-more set pn to 2 and page 2 fails, pn returns to 1 and the
                    // next load-more asks for page 2 again. If a refresh had already reset pn to
                    // 1, this check is false and the field is left alone.
                    if (MsgPingLunActivity.this.pn == pn){
                        MsgPingLunActivity.this.pn = pn - 1;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                if (pn==1 && emptyLayoutUtils!=null){
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context) {
        // A null context is ignored. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity
        // start this screen.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MsgPingLunActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



}
