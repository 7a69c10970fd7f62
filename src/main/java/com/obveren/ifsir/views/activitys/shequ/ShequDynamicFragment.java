/*
 * Lists dynamic posts in a paged RecyclerView with share and comment actions. Arguments select the
 * mode: "id" loads that user's posts via dynamics, "isFollow" true loads the followed feed via
 * guanzhuDynamic, and intentType "search" turns off refresh and paging so rows arrive only through
 * setData. The field pn tracks the page: a refresh resets it to 1 and clears the adapter,
 * load-more increments it, and initData's callback ends the matching animation and sets the empty
 * state on page 1. The fragment stays on EventBus from onViewCreated until onDestroy and refreshes
 * again on a login event. Successful shares and dismissed comment dialogs update counts in the
 * adapter's list in place.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.listener.OnDismissListener;
import com.obveren.ifsir.listener.SharSuccessListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.progressdialog.CommentDialog;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class ShequDynamicFragment extends CustomBaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private SheTuanDetailsAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * Kept so later callbacks can find mMultiStateView and ll_layout, which are not bound fields.
     */
    private View view;
    /**
     * Example: a refresh sets 1, and two load-mores make it 3. If page 3 then fails, onThrowable
     * steps it back to 2, so the next load-more asks for 3 again.
     */
    private int pn = 1;

    /**
     * Replaced with a new dialog on every onResume; the comment listener below uses whichever
     * instance is current.
     */
    private CommentDialog commentDialog;
    @Override
    public View onCreateView(@Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_shequ_dongtai,viewGroup,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check keeps a recreated view from registering the same fragment twice, which
        // EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this,view);
        this.view=view;
        emptyLayoutUtils=new EmptyLayoutUtils();

        Log.e("sssssssssssssFragment",""+getActivity().toString());
        adapter=new SheTuanDetailsAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so initData receives the page being requested.
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pn=1;
                // Cleared before fetching, so the page-1 result replaces the list instead of
                // extending it.
                adapter.clear();
                initData(pn);
            }
        });
        // Every factory sets arguments, so getArguments is non-null. "search".equals also handles
        // a missing intentType, as in the id factory.
        if("search".equals(getArguments().getString("intentType"))){
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }else {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setEnableLoadMore(true);
            // autoRefresh triggers onRefresh, which loads page 1.
            mSmartRefreshLayout.autoRefresh();
        }

        //点击分享
        adapter.setOnItemSharSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // This view is the onViewCreated parameter, used by shar to anchor the popup.
                shar(view,position);
            }
        });
        adapter.setOnItemPinglunSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
                final MyDynamicsResult.DataBean.ListBean listBean = list.get(position);
                // The listener is set before show, so the count reported on dismiss is written
                // into the row that was tapped.
                commentDialog.onDissMissListener(new OnDismissListener() {
                    @Override
                    public void onDissmiss(int commentnum) {
                        listBean.setComment_num(commentnum+"");
                        list.set(position,listBean);
                        adapter.notifyDataSetChanged();
                    }
                });
                commentDialog.show(listBean.getId(),listBean.getUser_id(),listBean.getComment_num(),5);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
         // A fresh dialog each time the fragment resumes.
         commentDialog=new CommentDialog(getActivity());
    }

    @Subscribe
    public void onEvent(LoginIfSirEvent event) {
        // Skips when the refresh layout is not yet bound. Search mode never refreshes, even after
        // a login.
        if(mSmartRefreshLayout!=null){
            if(!"search".equals(getArguments().getString("intentType")))
                mSmartRefreshLayout.autoRefresh();
        }
    }
    /**
     * Builds the share data from the row at position. Its content is the first text entry of the
     * post, or stays unset when there is no content or text list.
     */
    private void shar(View view, final int position){
        SharBean sharBean = new SharBean();
        final List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
        final MyDynamicsResult.DataBean.ListBean listBean = list.get(position);

        sharBean.setId(listBean.getId());
        sharBean.setTitle(listBean.getNikename());
        sharBean.setType("动态");
        sharBean.setAvatar(listBean.getAvatar());
        sharBean.setNtentType(4);
        sharBean.setUrl("http://share.example/h5/index.html#/pages/dynamic/index?id="+listBean.getId());

        MyDynamicsResult.DataBean.ListBean.ContentBean content = listBean.getContent();
        if(content!=null){
            List<String> text = content.getText();
            if(text!=null&&text.size()!=0){
                sharBean.setContent(TextUtils.isEmpty(text.get(0))?"":text.get(0));
            }
        }
        SharPopWindow sharPopWindow=new SharPopWindow(getActivity(),true,sharBean,null, position,new SharSuccessListener() {
            @Override
            public void onSuccess(int pos) {
                //分享成功  在此修改数据
                String s = listBean.getShare_num();
                // Example: share_num "4" becomes "5", and an empty count becomes "1".
                int i = Integer.parseInt(TextUtils.isEmpty(s) ? "0" : s);
                i+=1;
                listBean.setShare_num(i+"");
                Log.e("sssssssssssss分享次数",i+"");
                list.set(pos,listBean);
                adapter.notifyDataSetChanged();

            }
        });

        //在底部显示
        sharPopWindow.showAtLocation((View) view.findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK receives replies from the screens it
        // launched.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * This parameter shadows the field pn; the error path compares them so it only steps back when
     * no newer page has been requested.
     */
    private void initData(final int pn){
        BaseCallBack<MyDynamicsResult> baseCallBack=new BaseCallBack<MyDynamicsResult>() {
            @Override
            public void onSuccess(MyDynamicsResult result) {
                List<MyDynamicsResult.DataBean.ListBean> list = result.getData().getList();
                // Only page 1 decides between the empty and content layouts and ends the refresh;
                // later pages only end load-more.
                if(pn==1){
                    if(emptyLayoutUtils!=null)
                        if (list.size()==0)
                        emptyLayoutUtils.setEmptyLayout((MultiStateView) ShequDynamicFragment.this.view.findViewById(R.id.mMultiStateView), R.mipmap.zanwufensi);
                        else
                            emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                    mSmartRefreshLayout.finishRefresh();
                }else{
                    mSmartRefreshLayout.finishLoadMore();
                }
                // In id mode, an id equal to the stored user_id marks the adapter as the user's
                // own list and enables deletion. A long-select then switches the state view to the
                // empty layout.
                if(!TextUtils.isEmpty(getArguments().getString("id"))){
                    if(getArguments().getString("id").equals(Remember.getString("user_id",""))){
                        //自己
                        adapter.setMe(true);
                        adapter.setDeleteData(true);

                    }
                    adapter.addData(list,false);
                    adapter.setOnItemLongSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) ShequDynamicFragment.this.view.findViewById(R.id.mMultiStateView), R.mipmap.zanwufensi);
                        }
                    });

                }else{
                    if (getArguments().getBoolean("isFollow")){
                        //关注
                        adapter.addData(list,false);
                    }else{
                        adapter.addData(list,true);
                    }

                }
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);

                // Any failure shows the no-network layout, whatever the page.
                if(emptyLayoutUtils!=null)
                emptyLayoutUtils.setNoIntenetLayout( (MultiStateView)view.findViewById(R.id.mMultiStateView));
                if(pn==1)
                mSmartRefreshLayout.finishRefresh(false);
                else {
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Step back so the next load more asks for this page again.
                    if (ShequDynamicFragment.this.pn == pn)
                        ShequDynamicFragment.this.pn = pn - 1;
                }
            }
        };
        // The page and token are sent as strings. user_id is null outside id mode.
        MyDynamicsParams params=new MyDynamicsParams();
        params.setPn(pn+"");
        params.set_t(getToken());
        params.setUser_id(getArguments().getString("id"));
        //关注
        if (getArguments().getBoolean("isFollow")){
            RetrofitManger.initRetrofit().create(ApiReposition.class).guanzhuDynamic(params).enqueue(baseCallBack);
        }else{
            RetrofitManger.initRetrofit().create(ApiReposition.class).dynamics(params).enqueue(baseCallBack);
        }
    }

    /**
     * 直接替换列表数据
     */
    public void setData(List<MyDynamicsResult.DataBean.ListBean> listBeans) {
        // Same replace-all rule as the refresh path: the state view is chosen by size, then the
        // adapter is cleared and refilled. Calls made before onViewCreated are ignored.
        if(adapter!=null){
            if (listBeans.size()==0)
                emptyLayoutUtils.setEmptyLayout((MultiStateView) ShequDynamicFragment.this.view.findViewById(R.id.mMultiStateView), R.mipmap.zanwufensi);
            else
                emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));

            adapter.clear();
            adapter.addData(listBeans);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the fragment stops receiving login
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * User mode: posts of the user with this id. Refresh and paging are on.
     */
    public static ShequDynamicFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id", id);

        ShequDynamicFragment fragment = new ShequDynamicFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //关注 动态
    public static ShequDynamicFragment newInstance(boolean isFollow) {
        Bundle args = new Bundle();
        args.putBoolean("isFollow", isFollow);

        ShequDynamicFragment fragment = new ShequDynamicFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //搜索 跳转 进入
    public static ShequDynamicFragment newInstance(boolean isFollow,String intentType) {
        Bundle args = new Bundle();
        args.putBoolean("isFollow", isFollow);
        args.putString("intentType", intentType);

        ShequDynamicFragment fragment = new ShequDynamicFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
