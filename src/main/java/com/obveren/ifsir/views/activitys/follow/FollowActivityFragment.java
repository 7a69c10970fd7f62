/*
 * Shows a paged, two-column feed from the followuseractivity endpoint, filtered by the cached
 * location plus an order and a payment filter. Every load goes through initData, which reads the
 * shared params object and the page counter pn. A refresh resets pn to 1, load-more raises it, and
 * a failed load-more rolls it back. Login, location and reload events arrive over EventBus and
 * restart from page 1. Picking a city geocodes its name, reloads the feed and broadcasts the new
 * city to other screens.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexDownBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.SelectLocatinEvent;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.views.activitys.index.CitySelectActivity;
import com.obveren.ifsir.views.activitys.index.IndexDownView;
import com.obveren.ifsir.views.activitys.index.IndexListAdapter;
import com.obveren.ifsir.views.activitys.index.OnIndexDownClickListener;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 关注-动态
 */

public class FollowActivityFragment extends CustomBaseFragment {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.iv_zonghe)
    ImageView ivZonghe;
    @BindView(R.id.tv_fufei)
    TextView tvFufei;
    @BindView(R.id.iv_fufei)
    ImageView ivFufei;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The inflated root, kept so that the popup menus can find their ll_layout anchor.
     */
    private View view;
    private IndexDownView indexDownView;
    private EmptyLayoutUtils emptyLayoutUtils;

    IndexListAdapter adapter;
    /**
     * The view passed to onViewCreated, used to look up the MultiStateView whenever the empty,
     * login, content or no-network state changes.
     */
    private View mView;
    /**
     * One mutable object shared by every filter. Each setter changes a field and reloads, so
     * filters add up: picking order "2" and then payment "1" sends both. initParams replaces the
     * object and so drops them.
     */
    private IndexActivityParams params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_follow_activity, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy. The isRegistered guard matters because
        // EventBus throws when the same subscriber registers twice, and onCreateView can run again
        // on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the cache to hold a LatlonBean, otherwise this line throws.
        tvAddress.setText(CaCheUtils.getCaChe(getActivity()).getLatlonBean().getCityName());
        mView = view;
        indexDownView=new IndexDownView(getActivity());
        // On first creation the adapter is still null here, so islogin only sets the layout state;
        // the first load comes from autoRefresh below.
        islogin();
        initParams();
        // Two columns in a vertical staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new IndexListAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (adapter != null) {
                    adapter.clear();
                    pn = 1;
                    initData(pn);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (adapter != null) {
                    // The page advances before the request; onThrowable steps it back if the load
                    // fails.
                    pn++;
                    initData(pn);
                }
            }
        });
        // A delay of 0 starts the refresh at once, which fires the refresh listener above and
        // loads page 1.
        mSmartRefreshLayout.autoRefresh(0);
    }


    /**
     * Builds a fresh params holding only the cached longitude and latitude, so order, payment and
     * city filters are cleared.
     */
    private void initParams() {
        params = new IndexActivityParams();
        CaCheBean caCheBean = CaCheUtils.getCaChe(getActivity());
        params.setLongitude(caCheBean.getLatlonBean().getLon());
        params.setLatitude(caCheBean.getLatlonBean().getLat());

    }

    /**
     * Any filter change restarts the list at page 1 so that old results are not mixed with new
     * ones.
     */
    private void setParams(IndexActivityParams params) {
        this.params = params;
        adapter.clear();
        pn = 1;
        initData(pn);
    }



    /**
     * 1-based index of the page most recently requested.
     */
    int pn = 1;

    /**
     * The final pn captures the requested page, so the callbacks can compare it with the field,
     * which may change before the response arrives.
     */
    private void initData(final int pn) {
        // The token is read again on every request so that a login change applies to the next
        // load.
        params.set_t(getToken());
        params.setPn(pn);
        DialogManager.showLoading(getActivity());
        RetrofitManger.initRetrofit().create(ApiReposition.class).followuseractivity(params).enqueue(new BaseCallBack<IndexActivityResult>() {
            @Override
            public void onSuccess(IndexActivityResult result) {
                List<IndexActivityResult.DataBean.ListBean> list = result.getData().getList();

                adapter.addData(list);
                if (emptyLayoutUtils != null) {
                    // Only an empty first page shows a placeholder: the empty layout when logged
                    // in, the login prompt otherwise. An empty later page leaves the content
                    // showing.
                    if (list.size() == 0&& pn == 1) {
                        if (isLogined()) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.meiyouguanzhuqueshen);
                        } else {
                            emptyLayoutUtils.setUnLoginLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), getActivity());
                        }
                    } else {
                        emptyLayoutUtils.setContentLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
                    }
                }
                // Page 1 ends the pull-to-refresh animation and later pages end the load-more
                // animation, matching whichever one started the request.
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh(true);
                } else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public void onThrowable(String e) {
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Steps back only if no refresh has already reset the field. For example, if
                    // page 3 fails pn becomes 2, so the next load-more asks for page 3 again.
                    if (FollowActivityFragment.this.pn == pn) {
                        FollowActivityFragment.this.pn--;
                    }
                }
                // The no-network layout is shown only for the first page and only to logged-in
                // users; logged-out users keep the login prompt.
                if (pn == 1 && isLogined()) {
                    if(emptyLayoutUtils!=null){
                        emptyLayoutUtils.setNoIntenetLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
                    }

                }
            }
        });
    }


    @OnClick({R.id.btn_address, R.id.btn_fufei, R.id.btn_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address://定位
                // Request code 1 is the one onActivityResult checks before handling the chosen
                // city.
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class), 1);
                break;
            case R.id.btn_fufei://付费
                tvFufei.setTextColor(getResources().getColor(R.color.btn_red));
                ivFufei.setImageResource(R.drawable.xiangshang);
                // The chosen menu position is sent as a string payment filter, which reloads from
                // page 1. Dismissing the menu restores the gray text and the down arrow.
                indexDownView.initPopMenu(IndexDownView.DOWN_FUFEI, new OnIndexDownClickListener() {
                    @Override
                    public void onClick(IndexDownBean bean) {
                        setFuFeiParams(bean.getPosition()+"");
                    }

                    @Override
                    public void dismiss() {
                        tvFufei.setTextColor(Color.parseColor("#666666"));
                        ivFufei.setImageResource(R.drawable.bottom_jiantou);
                    }
                }).show(this.view.findViewById(R.id.ll_layout));
                break;
            case R.id.btn_zonghe://综合
                tvZonghe.setTextColor(getResources().getColor(R.color.btn_red));
                ivZonghe.setImageResource(R.drawable.xiangshang);

                // Same as the payment menu, but the position becomes the order parameter.
                indexDownView.initPopMenu(IndexDownView.DOWN_ZONGHE, new OnIndexDownClickListener() {
                    @Override
                    public void onClick(IndexDownBean bean) {
                        setZongheParams(bean.getPosition() + "");
                    }

                    @Override
                    public void dismiss() {
                        tvZonghe.setTextColor(Color.parseColor("#666666"));
                        ivZonghe.setImageResource(R.drawable.bottom_jiantou);
                    }
                }).show(this.view.findViewById(R.id.ll_layout));
                break;
        }
    }


    /**
     * Takes no arguments; everything is read from the cache and the login state.
     */
    public static FollowActivityFragment newInstance() {
        Bundle args = new Bundle();

        FollowActivityFragment fragment = new FollowActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Subscribe
    public void loginEvent(LoginIfSirEvent event) {
        // islogin builds a new EmptyLayoutUtils and, when logged in, reloads from page 1.
        islogin();
    }
    @Subscribe
    public void LocationEvent(LocationEvent event) {
        // Rebuilds params from the cache, which drops any order, payment or city filter, then
        // reloads from page 1.
        initParams();
        adapter.clear();
        pn = 1;
        initData(pn);
    }

    @Subscribe
    public void reLoad(ActivityEvent event) {
        // Keeps the current params and only reloads from page 1.
        adapter.clear();
        pn = 1;
        initData(pn);
    }

    /**
     * Logged out: shows the login prompt. Logged in: shows the content state and reloads, once the
     * adapter exists.
     */
    private void islogin(){
        emptyLayoutUtils = new EmptyLayoutUtils();
        if (!isLogined()) {
            emptyLayoutUtils.setUnLoginLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), getActivity());
        } else {
            emptyLayoutUtils.setContentLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
            if (adapter != null) {
                adapter.clear();
                pn = 1;
                initData(pn);
            }

        }
    }

    private void setZongheParams(String order) {
        params.setOrder(order);
        setParams(params);
    }

    private void setLocationParams(String city,String latitude, String longitude) {
            // The city field is given the city code, not the display name.
            params.setCity(city);
        params.setLatitude(latitude);
        params.setLongitude(longitude);
        setParams(params);
    }

    private void setFuFeiParams(String paymentMethod) {
        params.setPayment_method(paymentMethod);
        setParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // ApiSearchUtils resolves the chosen city name to a LatLonBean and passes it back
            // through onSuccess.
            ApiSearchUtils.init(getActivity(), data.getStringExtra("cityname"), new OnApiSearchCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    DialogManager.dimissDialog();
                    LatLonBean bean= (LatLonBean) obj;
                    String lat=bean.getLat();
                    String lon=bean.getLon();
                    String citycode=bean.getCityCode();
                    // When the chosen city is the cached one, the cached coordinates are used
                    // instead of the geocoded ones. The event below still carries the geocoded lat
                    // and lon in both cases.
                    if(data.getStringExtra("cityname").equals(CaCheUtils.getCaChe(getActivity()).getLatlonBean().getCityName())){
                        setLocationParams(citycode,CaCheUtils.getCaChe(getActivity()).getLatlonBean().getLat(),CaCheUtils.getCaChe(getActivity()).getLatlonBean().getLon()) ;
                    }else{
                        setLocationParams(citycode,lat,lon) ;
                    }

                    tvAddress.setText(data.getStringExtra("cityname"));
                    //通知其他页面所选城市已变更
                    SelectLocatinEvent selectLocatinEvent=new SelectLocatinEvent(1);
                    selectLocatinEvent.setCitycode(citycode);
                    selectLocatinEvent.setCityName(data.getStringExtra("cityname"));
                    selectLocatinEvent.setLat(lat);
                    selectLocatinEvent.setLon(lon);
                    // Tells other screens about the new city code, name and geocoded coordinates.
                    EventBus.getDefault().post(selectLocatinEvent);

                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so events stop arriving once the fragment is
        // destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
