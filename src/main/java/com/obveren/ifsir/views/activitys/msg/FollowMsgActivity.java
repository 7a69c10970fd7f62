/*
 * Shows a paged list of follow messages with pull-to-refresh and load-more, and lets the user
 * toggle follow status from each row. The page counter pn is shared by the refresh listener (reset
 * to 1 after clearing the adapter), the load-more listener (incremented) and initData's failure
 * path (stepped back). Each page is fetched by initData and appended to the adapter. Only the
 * first page decides between the empty, content and no-network layouts of the multi-state view. On
 * open, a msgedit request of type "2" is sent as well; its success triggers another refresh and
 * posts a TuiSongEvent. A follow toggle in collection reloads the list from page 1 on success.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgFollowUserResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FollowMsgActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;

    /**
     * Holds the rows of every loaded page in order. A refresh clears it and each successful page
     * is appended, so the list is always pages 1..pn.
     */
    private BaseAdapter<MsgFollowUserResult.DataBean.MsgBean> adapter;
    /**
     * The last page requested, counting from 1. Load-more raises it before the request, so while a
     * request is in flight it already names that page.
     */
    private int pn=1;
    private EmptyLayoutUtils emptyLayoutUtils;
    @Override
    public void initVariables() {
        // Passes 1 to MsgUtils.clearMsgNum; the like screen passes 0 for its own count.
        MsgUtils.clearMsgNum(1);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils = new EmptyLayoutUtils();
        toolbarTitle.setText("新增关注");
        // The row binder runs for each visible row and reads the row from the list at its
        // position.
        adapter = new BaseAdapter<>(this, R.layout.item_follow_msg, new BaseAdapter.MainAdapterBindHolderNew<MsgFollowUserResult.DataBean.MsgBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<MsgFollowUserResult.DataBean.MsgBean> list, final int position, BaseAdapter<MsgFollowUserResult.DataBean.MsgBean> adapter) {
                StrokeCircularImageView ivAvatar = (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                TextView tvUsername = (TextView) holder.findView(R.id.tv_username);
                TextView tvDate = (TextView) holder.findView(R.id.tv_date);

                MsgFollowUserResult.DataBean.MsgBean msgBean = list.get(position);
                final MsgFollowUserResult.DataBean.MsgBean.InfoBean info = msgBean.getInfo();
                // A null nickname or creation time is shown as an empty string rather than passed
                // to setText.
                tvUsername.setText(info.getUser_nikename()==null?"":info.getUser_nikename());
                tvDate.setText(msgBean.getCreate_time()!=null?msgBean.getCreate_time():"");
                GlideManager.loadAvatar(FollowMsgActivity.this, info.getUser_avatar(), ivAvatar);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens the sender's user center with their id and
                        // nickname, taken from this row's info.
                        UserCenterActivity.start(FollowMsgActivity.this, info.getUser_id(), info.getUser_nikename());
                    }
                });
                String is_mutual = info.getIs_mutual();
                // A missing is_mutual is treated as "0", so such a row shows the not-followed icon
                // and its click sends "0".
                is_mutual=is_mutual==null?"0":is_mutual;
                ImageView ic_guanzhu_status = (ImageView) holder.findView(R.id.ic_guanzhu_status);
                if(is_mutual.equals("0")){
                    ic_guanzhu_status.setImageResource(R.mipmap.msg_guanzhu_no);
                    ic_guanzhu_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured at bind time; collection reads the row's
                            // user id from the adapter list at that index when the icon is tapped.
                            collection("0",position);
                        }
                    });
                }else{
                    ic_guanzhu_status.setImageResource(R.mipmap.msg_guanzhu_yes);
                    ic_guanzhu_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collection("1",position);
                        }
                    });
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter!= null) {
                    // The list is cleared before page 1 is requested, so the reload replaces the
                    // rows instead of appending to them.
                    adapter.clear();
                    pn=1;
                    initData(pn);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter!= null) {
                    // pn moves to the next page before the request; initData's failure path moves
                    // it back, so the page can be requested again.
                    pn++;
                    initData(pn);
                }
            }
        });
        // A refresh with no delay fires onRefresh, which loads page 1.
        mSmartRefreshLayout.autoRefresh(0);
        // This screen offers no toolbar action, so the right text stays hidden.
        toolbarTextRight.setVisibility(View.GONE);
        // Runs alongside the first load; on success it calls autoRefresh() again, so page 1 can be
        // requested twice on open.
        red();
    }

    private void red(){
        DialogManager.showLoading(this);
        MsgeditParams params=new MsgeditParams();
        // Type "2" matches the type initData sends for this list; the like screen uses "1".
        params.setType("2");
        // The token is read from Remember under "token_value", which gives "" when the key is
        // absent, while initData uses getToken().
        params.set_t(Remember.getString("token_value",""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                mSmartRefreshLayout.autoRefresh();
                // TuiSongEvent(0) goes to any EventBus subscribers once the request succeeds.
                EventBus.getDefault().post(new TuiSongEvent(0));
            }

            @Override
            public void onThrowable(String errorMsg) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_follow_msg;
    }

    /**
     * The final pn parameter shadows the field, so the callbacks can compare the page they asked
     * for with the current field.
     */
    private void initData(final int pn){
        MsgUserParams params=new MsgUserParams();
        params.setPn(pn+"");
        params.setType("2");
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser_follow(params).enqueue(new BaseCallBack<MsgFollowUserResult>() {
            @Override
            public void onSuccess(MsgFollowUserResult result) {
                // The response's data is dereferenced without a check, so a result without data or
                // list fails here.
                List<MsgFollowUserResult.DataBean.MsgBean> msgX = result.getData().getMsgX();
                adapter.addData(msgX);
                if(pn == 1){
                    if(emptyLayoutUtils!=null) {
                        // Emptiness is judged only on page 1; an empty later page just ends the
                        // load-more.
                        if (msgX.size() == 0) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.meiyouguanzhuqueshen);
                        }else{
                            emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                        }
                    }
                    // Ends the refresh animation started by autoRefresh or a pull.
                    mSmartRefreshLayout.finishRefresh(true);
                }else{
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String errorMsg) {
                // No toast is shown here. Only a failed first page switches the state view to the
                // no-network layout; a failed later page is requested again on the next load-more.
                if(pn == 1){
                    mSmartRefreshLayout.finishRefresh(false);
                    if(emptyLayoutUtils!=null){
                        emptyLayoutUtils.setNoIntenetLayout((MultiStateView)findViewById(R.id.mMultiStateView));
                    }
                }else{
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Steps back only if no newer load-more has moved pn. Example: if page 3 fails
                    // while the field is 3, it becomes 2 and the next load-more asks for 3. If the
                    // field is already 4, it is left alone.
                    if(FollowMsgActivity.this.pn == pn){
                        FollowMsgActivity.this.pn = pn - 1;
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null context is ignored. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the
     * screen.
     */
    public static void start(Context context){
        if(context==null) return;
        Intent intent = new Intent(context, FollowMsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * status is the row's current is_mutual value: "1" sends status "99" and anything else sends
     * "0", always with type "1" and the row's user id as rid.
     */
    private void collection(final String status, int position) {
        DialogManager.showLoading(this);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        params.setRid(adapter.getlist().get(position).getInfo().getUser_id());
        if (status.equals("1")) {
            params.setStatus("99");
        } else {
            params.setStatus("0");
        }
        params.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success the whole list is reloaded from page 1, so every row's icon reflects
                // the new follow state.
                adapter.clear();
                pn=1;
                initData(pn);
            }

            @Override
            public void onThrowable(String errorMsg) {
                // On failure the list is kept and the error text is shown as a toast.
                showToast(errorMsg);
            }
        });
    }
}
