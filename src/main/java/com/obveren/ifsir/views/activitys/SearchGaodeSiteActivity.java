/*
 * Place picker that runs AMap keyword searches for points of interest and returns the chosen place
 * to the caller. The first keyword comes from the "poiname" intent extra or, when that is empty,
 * from the cached location's place name; the refresh layout's initial auto-refresh runs the first
 * search. Results arrive asynchronously in onPoiSearched, which converts them to MyPoiName rows
 * and appends them to the inner adapter. The shared page field tells a refresh (page 0) from a
 * load-more (page 1 and up). Tapping a row puts its title and coordinates in the result intent and
 * finishes the activity.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.MyPoiName;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图选择位置
 */
public class SearchGaodeSiteActivity extends CustomBaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * 列表
     */
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView easyRecylerView;
    /**
     * 刷新，加载更多
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText searchEt;



    private MyPublishAdapter adapter;
    private List<PoiItem> poiItems;
    /**
     * latitude, longitude and poiname serve first as search input. They are then overwritten with
     * the tapped row's values before the result is returned.
     */
    public double latitude;
    public double longitude;
    public String poiname;

    private int type = 1;// 获得位置搜索或者城市搜索---------1 获得我的位置  0 城市
    /**
     * Zero-based page of the current list. It is incremented before a load-more and rolled back by
     * one if that page's search fails.
     */
    private int page = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_site_searchnew;
    }

    @Override
    public void initVariables() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        poiname = getIntent().getStringExtra("poiname");
        caChe = CaCheUtils.getCaChe(this);
        // An empty extra falls back to the place name cached with the last known location, and
        // that name becomes the first search keyword.
        if (poiname.equals(""))//获取城市
        {
            poiname = caChe.getLatlonBean().getPlace();
        }
    }
    /**
     * Loaded in initVariables. initPoiSearch reads the cached coordinates from it when type is 1.
     */
    private CaCheBean caChe;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Acts only when an adapter remains from an earlier initViews call. On the first call the
        // adapter is created further down.
        if (adapter!=null){
            adapter.clear();
        }

        toolbarTitle.setText("位置搜索");



        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the search action or the enter key starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box keeps the previous keyword instead of searching for an empty
                    // string.
                    if (!TextUtils.isEmpty(searchEt.getText())) {
                        poiname = searchEt.getText().toString();
                    }
                    type = 0;
                    page = 0;
                    // Clearing before the new search makes page 0 results replace the list rather
                    // than being appended to it.
                    adapter.clear();
                    initData(0, type);
                    // Returning true consumes the action, so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        // Created after the editor listener is set but before any search can start, because the
        // listener runs only on user input and the refresh is started below.
        adapter = new MyPublishAdapter(this);
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        easyRecylerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 0 with an emptied list and type 0, so no location
                // bound is applied.
                page = 0;
                adapter.clear();
                initData(page, 0);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced first, so onPoiSearched sees a nonzero page and ends the
                // load-more indicator. For example, after page 0 the next load-more asks for page
                // 1.
                page++;
                initData(page, 0);
            }
        });
        // Starts the refresh with no delay, which runs onRefresh and therefore the first search.
        mSmartRefreshLayout.autoRefresh(0);

    }

    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.tv_search://搜索城市

                // Resets the keyword, the box and the list and sets type to 1, but starts no
                // search here.
                type = 1;
                poiname = "";
                searchEt.setText("");
                adapter.clear();
                break;

        }
    }



    private void initData(int page, int type) {
        // The loading dialog shown here is dismissed in onPoiSearched or onPoiItemSearched.
        DialogManager.showLoading(this);

        initPoiSearch(page, type);

    }

    /**
     * 调用关键词搜索
     */
    private void initPoiSearch(int page, int type) {
        // Builds a fresh query on each call from the current poiname, with empty category and city
        // strings.
        PoiSearch.Query query = new PoiSearch.Query(poiname, "", "");
        query.setPageSize(20); // 设置每页最多返回多少条poiitem
        query.setPageNum(page); // 设置查询页码
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (type == 1) {//我的位置搜索
            // The cached coordinates are strings. parseDouble throws NumberFormatException if they
            // are not numeric.
            latitude = Double.parseDouble(caChe.getLatlonBean().getLat());
            longitude = Double.parseDouble(caChe.getLatlonBean().getLon());
            poiSearch.setBound(new PoiSearch.SearchBound(
                    new LatLonPoint(latitude, longitude), 1000));// 以缓存的当前位置为中心，周边1000米的范围
        }
        // Returns at once; the results come back through onPoiSearched.
        poiSearch.searchPOIAsyn();
    }


    // 实现PoiSearch.OnPoiSearchListener接口实现方法
    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // The dialog is dismissed before the success check, so it also closes on failure.
        DialogManager.dimissDialog();
        // A failed search ends the indicator without results; every item needs a lat/lon point.
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
            // The page field, not the argument given to initData, decides which indicator ends.
            // For example, a failed load-more of page 2 rolls page back to 1, so the next
            // load-more asks for page 2 again.
            if (page == 0) {
                mSmartRefreshLayout.finishRefresh(false);
            } else {
                mSmartRefreshLayout.finishLoadMore(false);
                page--;
            }
            return;
        }
        poiItems = result.getPois();
        List<MyPoiName> namesList = new ArrayList<>();
        // Each PoiItem becomes a MyPoiName carrying its coordinates, snippet and title, which are
        // all the adapter keeps.
        for (int j = 0; j < poiItems.size(); j++) {
            PoiItem poiItem = poiItems.get(j);
            MyPoiName myPoiName = new MyPoiName();
            myPoiName.setLat(poiItem.getLatLonPoint().getLatitude());
            myPoiName.setLng(poiItem.getLatLonPoint().getLongitude());
            myPoiName.setSnippet(poiItem.getSnippet());
            myPoiName.setTitle(poiItem.getTitle());
            namesList.add(myPoiName);
        }
        // Appends, so a load-more page follows the earlier pages. Refreshes and new searches clear
        // the list before they run.
        adapter.addData(namesList);
        if (page == 0) {
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mSmartRefreshLayout.finishLoadMore(true);
        }
    }


    /**
     * Single-item results are not used here; this only closes the loading dialog.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        DialogManager.dimissDialog();

    }

    /**
     * Declared as an inner (non-static) class so item clicks can set the activity's fields and
     * result and finish it.
     */
    public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishHolder> {

        private Context context;
        private List<MyPoiName> list;


        /**
         * Leaves exactly one row selected: every row is unselected, then the row at position is
         * selected and the whole list is redrawn. position must lie within the list.
         */
        public void setName(int position) {
            for (int i = 0; i < list.size(); i++) {//全部置为false
                MyPoiName chooseAdressBean = list.get(i);
                chooseAdressBean.setSelect(false);
                list.set(i, chooseAdressBean);
            }

            MyPoiName chooseAdressBean = list.get(position);//指定的一个选中
            chooseAdressBean.setSelect(true);
            list.set(position, chooseAdressBean);

            notifyDataSetChanged();
        }

        public MyPublishAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        public void addData(List<MyPoiName> data) {
            list.addAll(data);
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public MyPublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyPublishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_choose_second_site, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyPublishHolder holder, final int position) {
            // Each row shows the title and the snippet, while the site-name view stays hidden.
            holder.siteName.setVisibility(View.GONE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());
            holder.cityName.setText(list.get(position).getSnippet());

            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setName(position);

                    // The row's coordinates and title overwrite the activity fields and are then
                    // sent back as string extras. For example, longitude 116.5 is sent as "116.5".
                    latitude = list.get(position).getLat();
                    longitude = list.get(position).getLng();
                    poiname = list.get(position).getTitle();
                    Intent intent = new Intent();
                    intent.putExtra("poiname", poiname);
                    intent.putExtra("lng", "" + longitude);
                    intent.putExtra("lat", "" + latitude);
                    // Once the activity finishes, RESULT_OK and this intent deliver poiname, lng
                    // and lat to the caller.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });


        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyPublishHolder extends RecyclerView.ViewHolder {
            TextView citySiteName;
            TextView cityName;
            TextView siteName;
            LinearLayout itemLL;

            /**
             * Looks up the four row views once per holder, so binding a row does not search the
             * layout again.
             */
            public MyPublishHolder(View itemView) {
                super(itemView);
                citySiteName = (TextView) itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }
    }


}
