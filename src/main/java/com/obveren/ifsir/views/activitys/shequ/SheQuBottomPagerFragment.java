/*
 * Lists communities in a refreshable RecyclerView backed by SheQuBottomPagerAdapter. The
 * intentType argument chooses one of two modes. Without it, pull-to-refresh and load-more page
 * through the shequFollow API using the page counter pn; with it, paging is off and the host
 * pushes rows in through setData. Requests send type, tag and search text, plus the cached
 * location for type 1 with no tag. Login events, and join events posted from another context,
 * clear the list and reload page one.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.RefashShequEvent;
import com.obveren.ifsir.domain.params.ShequFollowParams;
import com.obveren.ifsir.domain.result.ShequFollowResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SheQuBottomPagerFragment extends CustomBaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private SheQuBottomPagerAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * Root view, kept to find the MultiStateView that shows the empty, content or no-network
     * state.
     */
    private View view;
    /**
     * Page last requested, where 1 is the first page. It is advanced before a load-more request
     * and rolled back if that request fails.
     */
    int pn=1;
    private String search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shequ_toppager,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

        // onViewCreated can run again for the same fragment when its view is rebuilt, while
        // unregistering happens only in onDestroy. greenrobot EventBus throws when one object is
        // registered twice, hence this check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        this.view=view;
        emptyLayoutUtils=new EmptyLayoutUtils();
        adapter=new SheQuBottomPagerAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the newInstance methods.
        String intentType = getArguments().getString("intentType");
        if(TextUtils.isEmpty(intentType)){
            mSmartRefreshLayout.setEnableLoadMore(true);
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // pn is advanced first so that initData asks for the next page; onThrowable
                    // undoes this on failure.
                    pn++;
                    initData(pn);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh resets to page 1 and clears the rows first, because initData only
                    // appends.
                    pn=1;
                    adapter.clear();
                    initData(pn);
                }
            });
            // autoRefresh triggers the first load through onRefresh above.
            mSmartRefreshLayout.autoRefresh();
        }else {
            // In this mode rows arrive only through setData.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableRefresh(false);
        }
    }
    /**
     * The query is sent as q by every later request. If the view does not exist yet, only the text
     * is stored, and in paging mode the first autoRefresh in onViewCreated uses it.
     */
    public void setSearch(String search){
        this.search=search;
        if(mSmartRefreshLayout!=null){
            mSmartRefreshLayout.autoRefresh();
        }
    }
    @Subscribe
    public void onEvent(LoginIfSirEvent event){
        // A null adapter means the view was never set up, so there is nothing to reload.
        if (adapter == null) {
            return;
        }
        String intentType = getArguments().getString("intentType");
        if(TextUtils.isEmpty(intentType)){
            adapter.clear();
            pn=1;
            initData(pn);
        }
    }
    @Subscribe
    public void onEvent(RefashShequEvent event){
        // The adapter posts this event with its fragment's context, so fragments in the same host,
        // this one included, skip the reload. Unlike the login handler, this reload runs in both
        // modes.
        if (event.getContext().equals(getContext())) {
            return;
        }
        if (adapter != null) {
            adapter.clear();
            pn=1;
            initData(pn);
        }
    }
    /**
     * The page is passed in rather than read from the field, so each callback knows which page it
     * asked for even if pn changes before the response arrives.
     */
    private void initData(final int pn){
        DialogManager.showLoading(getContext());
        ShequFollowParams params=new ShequFollowParams();
        params.set_t(getToken());
        params.setPn(pn);
        LatLonBean latlonBean = CaCheUtils.getCaChe(getActivity()).getLatlonBean();
        // Location is sent only when a fix exists, no tag is set and type is 1.
        if(latlonBean.isIslocation()&&TextUtils.isEmpty(getArguments().getString("tag"))
                &&getArguments().getInt("type")==1){
            params.setLatitude(latlonBean.getLat());
            params.setLongitude(latlonBean.getLon());
        }
        params.setTag(getArguments().getString("tag"));
        params.setType(getArguments().getInt("type"));
        params.setQ(search);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .shequFollow(params)
                .enqueue(new BaseCallBack<ShequFollowResult>() {
                    @Override
                    public void onSuccess(ShequFollowResult result) {
                        List<ShequFollowResult.DataBean.ListBean> list = result.getData()
                                .getList();
                        for(int i=0;i<list.size();i++){
                            ShequFollowResult.DataBean.ListBean bean = list.get(i);
                            List<ShequFollowResult.DataBean.ListBean.ImagesBean> images = bean.getImages();
                            // A row with no images gets one image holding the community avatar,
                            // with an empty id, so the adapter's single-image layout shows the
                            // avatar.
                            if(images==null||images.size()==0){
                                //如果images为空 将群头像添加到集合中
                                ArrayList<ShequFollowResult.DataBean.ListBean.ImagesBean> imagesList=new ArrayList<>();
                                ShequFollowResult.DataBean.ListBean.ImagesBean imageBean=new ShequFollowResult.DataBean.ListBean.ImagesBean();
                                imageBean.setImg(bean.getImg());
                                imageBean.setId("");
                                imagesList.add(imageBean);
                                bean.setImages(imagesList);
                                list.set(i,bean);
                            }
                        }
                        // Results are appended; for page 1 the refresh has already cleared the
                        // adapter.
                        adapter.addData(list);
                        // Only the first page decides between the empty and content states, so an
                        // empty later page leaves the earlier rows showing.
                        if(pn==1){
                            if(emptyLayoutUtils!=null){
                                if(list.size()==0){
                                    emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView),R.mipmap.zanwufensi);
                                }else {
                                    emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                                }
                            }
                            mSmartRefreshLayout.finishRefresh();
                        }else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // An empty page marks the end, which stops load-more. A non-empty page
                        // turns it back on: if page 4 came back empty, a refresh that returns rows
                        // for page 1 clears the flag.
                        if(list.size()==0){
                            mSmartRefreshLayout.setNoMoreData(true);
                        }else {
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onThrowable(String message) {
                        showToast(message);
                        if(emptyLayoutUtils!=null){
                            emptyLayoutUtils.setNoIntenetLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                        }
                        if(pn==1){
                            mSmartRefreshLayout.finishRefresh(false);
                        }else {
                            // Roll back only if nothing reset pn in the meantime. If loading page
                            // 3 fails, pn returns to 2 and the next load-more asks for page 3
                            // again. If a refresh had already set pn to 1, pn is left alone.
                            if(SheQuBottomPagerFragment.this.pn==pn){
                                SheQuBottomPagerFragment.this.pn=pn-1;
                            }
                            mSmartRefreshLayout.finishLoadMore(false);
                        }

                    }
                });
    }


    /**
     * Replaces all rows with the given list and sets the empty or content state, for the mode
     * without paging. Before the view exists it does nothing and the list is dropped. The list
     * must not be null.
     */
    public void setData(List<ShequFollowResult.DataBean.ListBean> list){
        if(adapter!=null){
            if(list.size()==0){
                emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView),R.mipmap.zanwufensi);
            }else {
                emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
            }
           adapter.clear();
           adapter.addData(list);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not when the view is destroyed, matches the single registration that
        // is kept across view rebuilds.
        EventBus.getDefault().unregister(this);
    }
    public static SheQuBottomPagerFragment newInstance(int type,String tag){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putString("tag",tag);
        SheQuBottomPagerFragment f=new SheQuBottomPagerFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Adding intentType switches the fragment to setData mode. The value is only checked for
     * emptiness.
     */
    public static SheQuBottomPagerFragment newInstance(int type, String tag, String sheQuLike) {
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putString("intentType",sheQuLike);
        bundle.putString("tag",tag);
        SheQuBottomPagerFragment f=new SheQuBottomPagerFragment();
        f.setArguments(bundle);
        return f;
    }
}
