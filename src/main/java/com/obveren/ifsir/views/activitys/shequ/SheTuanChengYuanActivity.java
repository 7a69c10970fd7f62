/*
 * Shows the members of one group, named by the "id" extra that start puts in, as a pageable list
 * where the user can follow or unfollow each member. initViews builds the adapter and the refresh
 * listener, then starts a refresh, which calls initData for page 1; load-more calls it for the
 * next page, and the field pn holds the last page requested. A tap on a row's follow button calls
 * collection, which sends the toggle and, on success, flips that row's is_follow flag locally and
 * redraws only that row. A tap on an avatar opens that member's user center.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.LookMoreChengyuanParams;
import com.obveren.ifsir.domain.result.LookMoreChengyuanResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class SheTuanChengYuanActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BaseAdapter<LookMoreChengyuanResult.DataBean.MembersBean> adapter;
    /**
     * Last page requested: it starts at 1, load-more raises it, refresh resets it, and a failed
     * load-more lowers it again.
     */
    int pn = 1;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_shetuan_chengyuan;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because toolbarTitle, mRecyclerView and mSmartRefreshLayout are
        // null until it runs.
        ButterKnife.bind(this);
        toolbarTitle.setText("社团成员");
        adapter = new BaseAdapter<LookMoreChengyuanResult.DataBean.MembersBean>(this, R.layout.item_shetuanchengyuan, new BaseAdapter.MainAdapterBindHolder<LookMoreChengyuanResult.DataBean.MembersBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<LookMoreChengyuanResult.DataBean.MembersBean> members, int position) {
                LookMoreChengyuanResult.DataBean.MembersBean membersBean = members.get(position);
                StrokeCircularImageView header = (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                TextView tv_userName = (TextView) holder.findView(R.id.tv_userName);
                View tv_status_shezhang = holder.findView(R.id.tv_status_shezhang);
                // The label depends only on the row position, not on any field of the member.
                if (position == 0) {
                    //是社长
                    tv_status_shezhang.setVisibility(View.VISIBLE);
                } else {
                    tv_status_shezhang.setVisibility(View.GONE);
                }
                ImageView iv_guanzhu = (ImageView) holder.findView(R.id.iv_guanzhu);
                GlideManager.loadAvatar(SheTuanChengYuanActivity.this, membersBean.getAvatar(), header);
                tv_userName.setText(membersBean.getNikename());
                // The follow button is hidden on the row whose member id equals the stored
                // user_id, that is, the signed-in user's own row.
                if (Remember.getString("user_id","").equals(membersBean.getId())) {
                    iv_guanzhu.setVisibility(View.GONE);
                } else {
                    iv_guanzhu.setVisibility(View.VISIBLE);
                    if (membersBean.getIs_follow() == 1) {
                        //已关注
                        iv_guanzhu.setImageResource(R.mipmap.yijingguanzhu);
                    } else {
                        iv_guanzhu.setImageResource(R.mipmap.msg_guanzhu_no);
                    }
                }
                // The listener captures is_follow as it was when the row was bound; after a
                // successful toggle, notifyItemChanged rebinds the row, so the next tap sends the
                // new state.
                iv_guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关注该用户
                        collection(membersBean.getId(), membersBean.getIs_follow() + "", position);
                    }
                });
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCenterActivity.start(SheTuanChengYuanActivity.this, membersBean.getId(), membersBean.getNikename());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the adapter first, because initData only
                // appends.
                pn = 1;
                adapter.clear();
                initData(pn);
            }
        });
        // autoRefresh fires onRefresh, which does the first load; without it the list stays empty
        // until the user pulls.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Sends a follow toggle for member rid, where status is that member's current is_follow as
     * text.
     */
    private void collection(String rid, String status, int position) {
        DialogManager.showLoading(this);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        // Example: a member with is_follow 1 sends status "99"; 0 or any other value sends "1".
        if (status.equals("1")) {
            params.setStatus("99");
        } else {
            params.setStatus("1");
        }
        params.setRid(rid);
        params.setType("1");
        RetrofitManger.initRetrofit()
                .create(ApiReposition.class)
                .collectionActivity(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The flag is flipped in the adapter's own list entry at position (0
                        // becomes 1, anything else becomes 0), and only that row is redrawn.
                        List<LookMoreChengyuanResult.DataBean.MembersBean> list = adapter.getlist();
                        LookMoreChengyuanResult.DataBean.MembersBean membersBean = list.get(position);
                        if (membersBean.getIs_follow() == 0) {
                            membersBean.setIs_follow(1);
                        } else {
                            membersBean.setIs_follow(0);
                        }
                        list.set(position, membersBean);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onThrowable(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * The parameter pn shadows the field, so the callbacks below see the page this request was
     * made for.
     */
    private void initData(int pn) {
        LookMoreChengyuanParams params = new LookMoreChengyuanParams();
        params.set_t(getToken());
        params.setId(getIntent().getStringExtra("id"));
        params.setPn(pn);
        RetrofitManger.initRetrofit()
                .create(ApiReposition.class)
                .lookChengyuan(params)
                .enqueue(new BaseCallBack<LookMoreChengyuanResult>() {
                    @Override
                    public void onSuccess(LookMoreChengyuanResult result) {
                        List<LookMoreChengyuanResult.DataBean.MembersBean> members = result.getData().getMembers();
                        adapter.addData(members);
                        if (pn ==1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // An empty page marks the end: if page 4 returns 0 members, load-more is
                        // turned off, and any non-empty page, including a refresh, turns it back
                        // on.
                        if (members.size() == 0) {
                            mSmartRefreshLayout.setNoMoreData(true);
                        } else {
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onThrowable(String msg) {
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh(false);
                        } else {
                            // The field is rolled back only if no newer request has changed it. If
                            // page 3 fails while pn is still 3, pn becomes 2, so the next
                            // load-more asks for page 3 again. If a refresh has reset pn to 1 in
                            // between, it is left alone.
                            if (SheTuanChengYuanActivity.this.pn == pn) {
                                SheTuanChengYuanActivity.this.pn = pn - 1;
                            }
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * The group id passed here is read back from the "id" extra on every page request.
     */
    public static void start(Context context,String id) {
        Intent intent=new Intent(context,SheTuanChengYuanActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

}
