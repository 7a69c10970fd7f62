/*
 * Shows a paged list of like messages using the same refresh and load-more pattern as the follow
 * list. A shared page counter pn is reset to 1 on refresh and raised on load-more. initData
 * fetches each page, appends it to a LikeShouCangAdapter and, for page 1 only, chooses the empty
 * or content state. The visible right toolbar text sends a msgedit request of type "1". On success
 * it refreshes the list and posts a TuiSongEvent. Unlike the follow screen, every failure here,
 * whether a page load or the msgedit call, is shown as a toast.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgLikeUserResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LikeShouCangActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;

    private int pn=1;
    /**
     * Package-private and filled by initViews before the refresh listeners can fire.
     */
    LikeShouCangAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    @Override
    public void initVariables() {
        // Passes 0 to MsgUtils.clearMsgNum; the follow screen passes 1.
        MsgUtils.clearMsgNum(0);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils = new EmptyLayoutUtils();
        toolbarTitle.setText("涂墙和喜欢");
        // Here the right toolbar text is shown and is the only way red() is triggered; it does not
        // run on open.
        toolbarTextRight.setVisibility(View.VISIBLE);
        toolbarTextRight.setText("全部已读");
        toolbarTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeShouCangAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter!=null){
                    // The list is cleared before page 1 so the refreshed rows replace the old
                    // ones.
                    adapter.clear();
                    pn=1;
                    initData(pn);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter!=null){
                    // pn is raised before the request; initData's failure path lowers it again
                    // when that page fails.
                    pn++;
                    initData(pn);
                }
            }
        });
        // A refresh with no delay triggers onRefresh, which loads page 1.
        mSmartRefreshLayout.autoRefresh(0);
    }

    private void red(){
        DialogManager.showLoading(this);
        MsgeditParams params=new MsgeditParams();
        // Type "1" matches the type initData sends for this list.
        params.setType("1");
        // The token comes from Remember's "token_value" entry, or "" when the entry is absent,
        // while initData uses getToken().
        params.set_t(Remember.getString("token_value",""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // On success the list refreshes and a TuiSongEvent(0) is posted. Failures are
                // shown as a toast.
                mSmartRefreshLayout.autoRefresh();
                EventBus.getDefault().post(new TuiSongEvent(0));
            }

            @Override
            public void onThrowable(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_like_shoucang;
    }

    /**
     * The final pn parameter shadows the field, so the callbacks see the page this request asked
     * for.
     */
    private void initData(final int pn){
        MsgUserParams params=new MsgUserParams();
        params.set_t(getToken());
        params.setType("1");
        params.setPn(pn+"");
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser_like(params).enqueue(new BaseCallBack<MsgLikeUserResult>() {
            @Override
            public void onSuccess(MsgLikeUserResult result) {
                // The response's data is read without a null check.
                List<MsgLikeUserResult.DataBean.MsgBean> msgX = result.getData().getMsgX();
                // Each page is appended; because refresh clears the adapter first, page 1 becomes
                // the whole list.
                adapter.addData(msgX);
                if(pn == 1){
                    if(emptyLayoutUtils!=null) {
                        // Only page 1 can switch to the empty layout; an empty later page just
                        // finishes the load-more.
                        if (msgX.size() == 0) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.wodexihuan);
                        }else{
                            emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                        }
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                }else{
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String errorMsg) {
                // The error text is shown for page 1 and later pages alike.
                showToast(errorMsg);
                if(pn == 1){
                    mSmartRefreshLayout.finishRefresh(false);
                }else{
                    // Lowers pn only if no newer load-more has moved it. Example: if page 2 fails
                    // with the field at 2, it drops to 1, so the next load-more asks for page 2
                    // again.
                    if(LikeShouCangActivity.this.pn == pn){
                        LikeShouCangActivity.this.pn = pn - 1;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                // Only a failed first page switches the state view to the no-network layout, so
                // rows already shown stay visible.
                if(pn == 1 && emptyLayoutUtils!=null){
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView)findViewById(R.id.mMultiStateView));
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A null context is ignored. The new-task flag allows starting the screen from a non-activity
     * context.
     */
    public static void start(Context context){
        if(context==null) return;
        Intent intent = new Intent(context, LikeShouCangActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
