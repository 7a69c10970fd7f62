/*
 * Shows the users who follow a given user in a pull-to-refresh list, and lets the viewer toggle
 * the mutual-follow state from each row. The first load and every pull-to-refresh take the same
 * path: the refresh listener clears the adapter and calls initData, which fetches the list through
 * FollowUtils. The result fills the adapter and switches the MultiStateView to content, empty or
 * no-network. A tap on a row's status icon calls collection, which flips that row's is_mutual flag
 * on success and redraws only that row. A tap on the avatar opens UserCenterActivity for that
 * user.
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

//我的粉丝
public class MyFansActivity extends CustomBaseActivity {

    /**
     * Bound by ButterKnife.bind in initViews; these three fields are null until then and are
     * cleared again by the binding's unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds the fan rows; collection reads and mutates this list by position after its request
     * succeeds.
     */
    private BaseAdapter<MyFollowResult.DataBean.FollowMyUsersBean> adapter;
    /**
     * Created in initViews; the request callbacks check it for null before changing the
     * MultiStateView.
     */
    private EmptyLayoutUtils emptyLayoutUtils;

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before the toolbar, list or refresh layout are touched, because the bound
        // fields are null until it does.
        ButterKnife.bind(this);
        emptyLayoutUtils=new EmptyLayoutUtils();
        toolbarTitle.setText("我的粉丝");

        // The bind callback runs each time a row is shown, so each click listener captures that
        // row's fan object and its position at bind time.
        adapter = new BaseAdapter<>(this, R.layout.item_my_fans, new BaseAdapter.MainAdapterBindHolderNew<MyFollowResult.DataBean.FollowMyUsersBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<MyFollowResult.DataBean.FollowMyUsersBean> list, int position, BaseAdapter<MyFollowResult.DataBean.FollowMyUsersBean> adapter) {
                final MyFollowResult.DataBean.FollowMyUsersBean fan=list.get(position);
                StrokeCircularImageView iv_avatar= (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                TextView tv_username= (TextView) holder.findView(R.id.tv_username);
                TextView tv_fans_num= (TextView) holder.findView(R.id.tv_fans_num);
                ImageView ic_guanzhu_status= (ImageView) holder.findView(R.id.ic_guanzhu_status);
                // Only 0 picks the not-mutual icon; any other value, for example 2, picks the
                // mutual icon.
                if (fan.getIs_mutual()==0){
                    //未关注
                    ic_guanzhu_status.setImageResource(R.mipmap.msg_huxiangguanzhu);
                }else {
                    //已关注
                    ic_guanzhu_status.setImageResource(R.mipmap.huxiangghuanzhu);
                }
                ic_guanzhu_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends is_mutual as text, so 1 becomes "1", along with the position the
                        // row had when it was bound.
                        collection(fan.getId(),fan.getIs_mutual()+"",position);
                    }
                });
                GlideManager.loadAvatar(MyFansActivity.this,fan.getAvatar(),iv_avatar);
                // A null nickname shows as empty text rather than "null".
                tv_username.setText(fan.getNikename()==null?"":fan.getNikename());
                // A null fan count shows as "0", and the suffix is appended: "12" becomes "12粉丝".
                tv_fans_num.setText((fan.getFans_num()==null?"0":fan.getFans_num())+"粉丝");

                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserCenterActivity.start(MyFansActivity.this,fan.getId(),fan.getNikename());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Load-more is off, so the whole list comes from one request per refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the adapter's rows before requesting again; initData then hands the new
                // list to addData.
                if (adapter != null) {
                    adapter.clear();
                    initData();
                }
            }
        });

        // Starts a refresh with no delay, which fires the listener above; the initial load
        // therefore uses the same clear-and-fetch path as a manual pull.
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * Is_mutual "1" sends status "99", and any other text sends status "1"; for example, "0" sends
     * "1". Rid carries the user id and type is fixed at "1".
     */
    private void collection(String id, String is_mutual,int position) {
        DialogManager.showLoading(this);
        CollectionActivityParams p=new CollectionActivityParams();
        p.set_t(getToken());
        if (is_mutual.equals("1")){
            p.setStatus("99");
        }else{
            p.setStatus("1");
        }
        p.setRid(id);
        p.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).collectionActivity(p).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Takes the row at the captured position and flips its flag between 0 and 1; any
                // nonzero value becomes 0.
                MyFollowResult.DataBean.FollowMyUsersBean bean = adapter.getlist().get(position);
                if (bean.getIs_mutual() == 0) {
                    bean.setIs_mutual(1);
                } else {
                    bean.setIs_mutual(0);
                }
                // The same object is written back, and notifyItemChanged rebinds just that row so
                // its icon is redrawn.
                adapter.getlist().set(position, bean);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onThrowable(String error) {
                // On failure only the error text is shown; the row's flag and icon stay as they
                // were.
                showToast(error);
            }
        });
    }

    /**
     * Uses the token and the "user_id" extra, which is null when the activity was opened through
     * start(Context).
     */
    private void initData() {
        DialogManager.showLoading(this);
        FollowUtils.init(getToken(), getIntent().getStringExtra("user_id"), this, new OnFollowCallBack() {
            @Override
            public void onSuccess(MyFollowResult result) {
                // Reads the follow_my_users list from the result.
                final List<MyFollowResult.DataBean.FollowMyUsersBean> data=result.getData().getFollow_my_users();
                adapter.addData(data);
                // Ends the refresh animation as successful once the rows are added.
                mSmartRefreshLayout.finishRefresh(true);

                if (emptyLayoutUtils!=null) {
                    // An empty list shows the empty layout with its own image; otherwise the
                    // content layout is shown.
                    if (data.size() == 0) {
                        emptyLayoutUtils.setEmptyLayout((MultiStateView) MyFansActivity.this.findViewById(R.id.mMultiStateView), R.mipmap.zanwufensi);
                    } else {
                        emptyLayoutUtils.setContentLayout((MultiStateView) MyFansActivity.this.findViewById(R.id.mMultiStateView));
                    }
                }
            }

            @Override
            public void onError() {
                // On error the refresh ends as failed and the no-network layout replaces the list.
                mSmartRefreshLayout.finishRefresh(false);
                if (emptyLayoutUtils!=null) {
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) MyFansActivity.this.findViewById(R.id.mMultiStateView));
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain toolbar_title, mEasyRecylerView, mSmartRefreshLayout,
        // mMultiStateView and back.
        return R.layout.activity_myfans;
    }

    /**
     * Wired to the back view by the binding's debounced click listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null context does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it;
     * with no user_id extra, initData passes null.
     */
    public static void start(Context context) {
        if (context==null)return;
        Intent intent = new Intent(context, MyFansActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start(Context), but also puts the user id under "user_id" for initData to read.
     */
    public static void start(Context context, String user_id) {
        if (context==null)return;
        Intent intent = new Intent(context, MyFansActivity.class);
        intent.putExtra("user_id", user_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
