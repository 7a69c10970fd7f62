/*
 * Shows the user's browse-record feed of dynamics as a paged list with pull-to-refresh and
 * load-more, and lets each row be shared or liked. initData asks ApiReposition.browserecord for
 * one page. Its callback appends the rows to MsgDynamicAdapter, ends the refresh or load-more
 * animation, and on page 1 switches mMultiStateView between its empty and content states. The
 * field pn holds the last page requested: load-more raises it, while refresh and a LoginIfSirEvent
 * reset it to 1 after clearing the adapter. A like goes through dynamicsLike, and only a success
 * reply flips the row's like state and count in place.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.params.BrowserecordParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.result.BrowserecordResult;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

//最近浏览
public class MsgDynamicFragment extends CustomBaseFragment{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    //动态
    private MsgDynamicAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;    //空页面工具类
    /**
     * Page of the most recent list request, starting at 1; onLoadMore raises it before requesting
     * and a failed load-more lowers it again.
     */
    private int pn =1;
    /**
     * Root view saved so the callbacks can find ll_layout and mMultiStateView later.
     */
    private View mView;
    @BindView(R.id.btn_release)
    LinearLayout btn_release;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_dynamic,container,false);
        ButterKnife.bind(this,view);
        // onCreateView can run again for the same instance while unregistering happens only in
        // onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView=view;
        emptyLayoutUtils=new EmptyLayoutUtils();
        adapter = new MsgDynamicAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so pn names the page being requested; a failure in initData rolls
                // it back.
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pn=1;
                // Rows are removed before the request, so page 1 replaces the old list instead of
                // following it.
                adapter.clear();
                initData(pn);
            }
        });
        initData(1);
        //点击分享
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {
                // Share data comes from the tapped row: its r_id and avatar, a fixed type and
                // content type, and a share link that ends with the r_id.
                BrowserecordResult.DataBean.ListBean bean=adapter.getList().get(postion);
                String avastar= bean.getUser_avatar();
                SharBean sharBean=new SharBean();
                sharBean.setId(bean.getR_id());
                sharBean.setAvatar(avastar);
                sharBean.setType("动态");
                sharBean.setNtentType(4);
                sharBean.setUrl("http://app.share-host.example/share/h5/index.html#/pages/dynamic/index?id="+bean.getR_id());
                BrowserecordResult.DataBean.ListBean.ContentBean contentBean=bean.getContent();
                // The nickname plus 动态 is only a default: the first text entry replaces it when
                // the content has a non-empty text list, e.g. text ["hi","x"] gives "hi".
                sharBean.setContent(bean.getUser_nikename()+"的动态");
                if (contentBean!=null){
                    List<String> strings=contentBean.getText();
                    if (strings==null||strings.size()==0){
                    }else {
                        sharBean.setContent(strings.get(0));
                    }
                }
                // Popup sits at the bottom centre, anchored to ll_layout in the saved root view.
                SharPopWindow menuWindow = new SharPopWindow(getActivity(), false,sharBean,null);
                menuWindow.showAtLocation((View) mView.findViewById(R.id.ll_layout),
                        Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        });
        //点赞
        adapter.setOnItemZanSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {
                zan(postion);
            }
        });

        // btn_release goes to DragFloatManager with a click that opens ReleaseDynamicActivity; the
        // float callback does nothing.
        DragFloatManager.init(MsgDynamicFragment.this)
                .bindView(btn_release)
                .setListener(new FloatUtils.OnFloatListener() {
                    @Override
                    public void onFloat(boolean isFloat) {
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReleaseDynamicActivity.start(getActivity());

                    }
                }).start();
    }


    //点赞
    private void zan(int postion) {
        // Requests type 2 when the row is liked now (is_commend "1") and type 1 otherwise; the row
        // changes only after the server replies.
        DialogManager.showLoading(getActivity());
        DynamicsCollectionParams params=new DynamicsCollectionParams();
        params.set_t(getToken());
        params.setId(adapter.getList().get(postion).getR_id());
        if ("1".equals(adapter.getList().get(postion).getIs_commend())){
            params.setType("2");
        }else {
            params.setType("1");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsLike(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                List<BrowserecordResult.DataBean.ListBean> list=adapter.getList();
                BrowserecordResult.DataBean.ListBean bean=list.get(postion);
                // The local toggle mirrors the request, with a null state read as not liked and a
                // null count as 0: state "1" and count "5" become "0" and "4", while state "0" and
                // count "5" become "1" and "6".
                String state=bean.getIs_commend()==null?"":bean.getIs_commend();
                String count=bean.getSupport_num()==null?"0":bean.getSupport_num();
                int num=Integer.parseInt(count);
                if (state.equals("1")){
                    bean.setIs_commend("0");
                    bean.setSupport_num((num-1)+"");
                }else {
                    bean.setIs_commend("1");
                    bean.setSupport_num((num+1)+"");
                }
                list.set(postion,bean);
                // Only this row is rebound; a failed reply leaves it unchanged.
                adapter.notifyItemChanged(postion);
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    /**
     * A login change reloads from page 1 with an empty adapter, so the request uses whatever
     * getToken() returns now.
     */
    @Subscribe
    public void loginEvent(LoginIfSirEvent event) {
        pn=1;
        adapter.clear();
        initData(pn);
    }

    /**
     * pn shadows the field and is final, so the callback sees the page this request asked for even
     * if the field moves before the reply.
     */
    private void initData(final int pn) {
        DialogManager.showLoading(getActivity());
        BrowserecordParams params=new BrowserecordParams();
        params.set_t(getToken());
        params.setPn(pn);
        RetrofitManger.initRetrofit().create(ApiReposition.class).browserecord(params).enqueue(new BaseCallBack<BrowserecordResult>() {
            @Override
            public void onSuccess(BrowserecordResult result) {
                // Page 1 ends the refresh and shows the empty image or the content by list size;
                // later pages only end the load-more. Rows are appended either way, so an empty
                // later page adds nothing.
                List<BrowserecordResult.DataBean.ListBean> list=result.getData().getList();
                if (pn==1){
                    mSmartRefreshLayout.finishRefresh(true);
                    if (emptyLayoutUtils!=null){
                        if (list.size()==0){
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView),R.mipmap.meiyouyigedongtai);
                        }else {
                            emptyLayoutUtils.setContentLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
                        }
                    }
                }else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
                adapter.addData(list);
            }

            @Override
            public void onThrowable(String message) {
                if (pn==1){
                    mSmartRefreshLayout.finishRefresh(false);
                }else {
                    // The field is rolled back only if nothing moved it since this request. If
                    // page 3 fails the field goes back to 2, so the next load-more asks for page 3
                    // again, while a refresh that already set it to 1 is left alone.
                    if (MsgDynamicFragment.this.pn==pn) MsgDynamicFragment.this.pn=pn-1;
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public static MsgDynamicFragment newInstance() {
        Bundle args = new Bundle();
        MsgDynamicFragment fragment = new MsgDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed on unchanged to UMShareAPI for the host activity.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }
}
