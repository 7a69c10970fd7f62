/*
 * Shows the users a given user follows in a pull-to-refresh list, and lets the viewer drop a
 * follow from a row. The initial autoRefresh and every manual pull run the refresh listener, which
 * clears the adapter and calls initData to fetch through FollowUtils. The result fills the adapter
 * and sets the MultiStateView to content, empty or no-network. Tapping a row's status icon calls
 * collection with the row's current index; on success that row is removed from the list. Tapping
 * the avatar opens UserCenterActivity for that user.
 */
package com.obveren.ifsir.views.activitys.me;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.result.MyFollowResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.FollowUtils;
import com.obveren.ifsir.utils.OnFollowCallBack;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

//我的关注
public class MyFollowActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds the followed users; collection removes entries from this list by index.
     */
    private BaseAdapter<MyFollowResult.DataBean.FollowMyUsersBean> adapter;
    private EmptyLayoutUtils emptyLayoutUtils;

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must precede any use of the bound view fields, which stay null until binding.
        ButterKnife.bind(this);
        emptyLayoutUtils = new EmptyLayoutUtils();
        toolbarTitle.setText("我的关注");

        // This reuses the fans row layout, so it has the same ids as the fans list.
        adapter = new BaseAdapter<>(this, R.layout.item_my_fans, new BaseAdapter.MainAdapterBindHolderNew<MyFollowResult.DataBean.FollowMyUsersBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<MyFollowResult.DataBean.FollowMyUsersBean> list, int position, BaseAdapter<MyFollowResult.DataBean.FollowMyUsersBean> adapter) {
                final MyFollowResult.DataBean.FollowMyUsersBean bean=list.get(position);
                StrokeCircularImageView iv_avatar= (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                TextView tv_username= (TextView) holder.findView(R.id.tv_username);
                TextView tv_fans_num= (TextView) holder.findView(R.id.tv_fans_num);
                ImageView ic_guanzhu_status= (ImageView) holder.findView(R.id.ic_guanzhu_status);
                // Any nonzero is_mutual shows the mutual icon, and 0 shows the plain followed
                // icon.
                if (bean.getIs_mutual()!=0){
                    //互相关注的
                    ic_guanzhu_status.setImageResource(R.mipmap.huxiangghuanzhu);
                }else{
                    //已关注的
                    ic_guanzhu_status.setImageResource(R.mipmap.yijingguanzhu);
                }
                ic_guanzhu_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up at click time, not taken from the bind position,
                        // because removing rows shifts the others up. A row bound at index 2 is at
                        // 1 after row 0 is removed. A result below zero means the bean is no
                        // longer in the list, so nothing is sent.
                        int current = adapter.getlist().indexOf(bean);
                        if (current >= 0) {
                            collection(bean.getId(),bean.getIs_mutual()+"",current);
                        }
                    }
                });
                GlideManager.loadAvatar(MyFollowActivity.this,bean.getAvatar(),iv_avatar);
                tv_username.setText(bean.getNikename()==null?"":bean.getNikename());
                // A null fan count shows as "0粉丝".
                tv_fans_num.setText((bean.getFans_num()==null?"0":bean.getFans_num())+"粉丝");
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCenterActivity.start(MyFollowActivity.this,bean.getId(),bean.getNikename());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Load-more is off; each refresh fetches the whole list in one request.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the existing rows before requesting the list again through initData.
                if (adapter != null) {
                    adapter.clear();
                    initData();
                }
            }
        });

        // A zero-delay refresh fires the listener above, so the first load shares the
        // pull-to-refresh path.
        mSmartRefreshLayout.autoRefresh(0);
    }


    private void initData() {
        DialogManager.showLoading(this);
        // The "user_id" extra is null when the activity was started without one.
        FollowUtils.init(getToken(), getIntent().getStringExtra("user_id"), this, new OnFollowCallBack() {
            @Override
            public void onSuccess(MyFollowResult result) {
                // Reads my_follow_users, where the fans screen reads follow_my_users.
                final List<MyFollowResult.DataBean.FollowMyUsersBean> data=result.getData().getMy_follow_users();
                adapter.addData(data);
                mSmartRefreshLayout.finishRefresh(true);

                if (emptyLayoutUtils!=null) {
                    if (data.size() == 0) {
                        // An empty list shows the empty layout with its own image; otherwise the
                        // content layout is shown.
                        emptyLayoutUtils.setEmptyLayout((MultiStateView) MyFollowActivity.this.findViewById(R.id.mMultiStateView), R.mipmap.meiyouguanzhuqueshen);
                    } else {
                        emptyLayoutUtils.setContentLayout((MultiStateView) MyFollowActivity.this.findViewById(R.id.mMultiStateView));
                    }
                }
            }

            @Override
            public void onError() {
                // Ends the refresh as failed and shows the no-network layout.
                mSmartRefreshLayout.finishRefresh(false);
                if (emptyLayoutUtils!=null) {
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) MyFollowActivity.this.findViewById(R.id.mMultiStateView));
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        // Shares the fans screen's layout, so the bound ids and mMultiStateView are the same.
        return R.layout.activity_myfans;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null context does nothing; FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
     * context.
     */
    public static void start(Context context) {
        if (context==null){
            return;
        }
        Intent intent = new Intent(context, MyFollowActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Adds the user id under "user_id" for initData to read.
     */
    public static void start(Context context, String user_id) {
        if (context==null){
            return;
        }
        Intent intent = new Intent(context, MyFollowActivity.class);
        intent.putExtra("user_id", user_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void collection(String id, String is_mutual, int position) {
        DialogManager.showLoading(this);
        DialogManager.showLoading(this);
        CollectionActivityParams params=new CollectionActivityParams();
        params.set_t(getToken());
        // The status is always "99" here, whatever is_mutual holds; rid is the followed user's id.
        params.setStatus("99");
        params.setRid(id);
        params.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Removes the row at the index found at click time. notifyItemRemoved animates the
                // removal, and the following rows move up one place.
                adapter.getlist().remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onThrowable(String error) {
                // On failure the row stays and only the error text is shown.
                showToast(error);
            }
        });
    }
}
