/*
 * Shows a letter-indexed city list under a header that holds the current location and the hot
 * cities, plus a prefix search box, and returns the picked city to the caller through setResult.
 * initViews wires the header adapter, suspension decoration and index bar, then initData loads
 * cities asynchronously, groups them by letter into rows of three, and feeds mAdapter, the index
 * bar, the decoration and hotAdapter. Binding the header reads the cached location and starts an
 * AMap one-shot fix when no city name is cached. A successful fix writes the cache and refreshes
 * the header. Each pick ends the activity with RESULT_OK and a city code and name in the Intent
 * extras.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.result.CityListResults;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.CityDataUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.indexbar.IndexBar.widget.IndexBar;
import com.obveren.myutils.indexbar.cityindex.CityBean;
import com.obveren.myutils.indexbar.cityindex.HeaderRecyclerAndFooterWrapperAdapter;
import com.obveren.myutils.indexbar.cityindex.ViewHolder;
import com.obveren.myutils.indexbar.suspension.SuspensionDecoration;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * @描述:选取城市
 */
public class CitySelectActivity extends CustomBaseActivity implements CitySelectAdapterNew.CitySelectListener {
    private EasyRecylerView mRv;//rv
    /**
     * mAdapter feeds the letter-grouped rows below the header; hotAdapter feeds the hot-city rows
     * shown inside the header itself.
     */
    private CitySelectAdapterNew mAdapter, hotAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;//IndexBar
    private SuspensionDecoration mDecoration;

    private LinearLayoutManager mManager;//LinearLayoutManager

    /**
     * Letter rows built by setMapData. They stay null until the city data loads, which is why
     * setCityData hands them to the decoration again.
     */
    private List<CityBean> mDatas;//数据集合
    /**
     * Raw city list from the last successful load, which the search box filters by name prefix.
     * While it is null, before the load succeeds, a search finds nothing.
     */
    private List<CityListResults.DataBean.CitysBean> list;
    /**
     * Location label inside the header, assigned only when the header binds. Location is only ever
     * started from that binding, so the label is already set when the location callback writes to
     * it.
     */
    private TextView text;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {

        // Runs for every location result. A success fills the cache and refreshes the header; a
        // failure stops the request, and a new one waits for the relocate button.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Dismisses the loading dialog before the result is checked, so success and failure
            // both clear it.
            DialogManager.dimissDialog();
            if (amapLocation != null) {
                // Only error code 0 counts as a fix; any other code goes to the error branch
                // below.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                    // Coordinates are kept as strings by concatenating with an empty string, so
                    // 116.397 becomes "116.397".
                    String lon = amapLocation.getLongitude() + "";//获取经度
                    String lat = amapLocation.getLatitude() + "";//获取纬度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getProvince();
                    amapLocation.getDescription();
                    String place = amapLocation.getPoiName();//获取定位点的POI信息
                    amapLocation.getCityCode();
                    String cityName = amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();
                    amapLocation.getAdCode();
                    // Read-modify-write of the cache: the same lat, lon and city name go into both
                    // LatLonBean and IndexBean, and LatLonBean also gets the POI name. The whole
                    // bean is saved before the API call below.
                    CaCheBean caCheBean = CaCheUtils.getCaChe(CitySelectActivity.this);
                    LatLonBean latlonBean = caCheBean.getLatlonBean();
                    latlonBean.setLat(lat);
                    latlonBean.setCityName(cityName);
                    latlonBean.setLon(lon);
                    latlonBean.setPlace(place);
                    caCheBean.setLatlonBean(latlonBean);
                    IndexBean ib = caCheBean.getIndexBean();
                    ib.setCityName(cityName);
                    ib.setLat(lat);
                    ib.setLon(lon);
                    caCheBean.setIndexBean(ib);
                    CaCheUtils.setCaChe(CitySelectActivity.this, caCheBean);
                    // Ends this request after the fix; later requests reuse the client through
                    // startLocation.
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();

                    }
                    // The label update, header refresh and LocationEvent run only in
                    // ApiSearchUtils.init's success callback, while the cache is already written
                    // whether or not that call succeeds.
                    ApiSearchUtils.init(CitySelectActivity.this, new OnApiSearchCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            text.setText(cityName);
                            // The rebind rereads the cache just saved, so the label keeps the new
                            // city and no new fix is started.
                            mHeaderAdapter.notifyDataSetChanged();
                            // Posts LocationEvent on the default EventBus for any subscribers.
                            EventBus.getDefault().post(new LocationEvent());
                            DialogManager.dimissDialog();

                        }
                    });

                } else {
                    // A failed fix stops location, so an error brings no further callback.
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("定位失败", "errorCode:" + amapLocation.getErrorCode() + ",,errorInfo:" + amapLocation.getErrorInfo());
                }
            }
        }

    };

    /**
     * Order matters here: the decoration and index bar must exist before initData, because the
     * load callback's setCityData configures both.
     */
    @Override
    public void initViews() {
        mRv = (EasyRecylerView) findViewById(R.id.rv);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        TextView tittle = findViewById(R.id.toolbar_title);
        tittle.setText("城市选择");
        mManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局管理器
        mRv.setLayoutManager(mManager);
        //设置适配器
        mAdapter = new CitySelectAdapterNew(this);
        // Taps on a slot in a main-list row reach this activity's onClick.
        mAdapter.setCitySelectListener(this);
        // hotAdapter gets its listener later, each time the header binds.
        hotAdapter = new CitySelectAdapterNew(this);
        // Wraps mAdapter so the location and hot-city header sits ahead of the letter rows.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            // Runs on every header bind, including each notifyDataSetChanged in this activity.
            // Each time it reattaches the listeners and the nested layout manager and rereads the
            // label from the cache.
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model) {
                CaCheBean caCheBean = CaCheUtils.getCaChe(CitySelectActivity.this);
                LatLonBean latlonBean = caCheBean.getLatlonBean();
                text = (TextView) holder.getView(R.id.tv_location_address);
                LinearLayout btn_re_location = (LinearLayout) holder.getView(R.id.btn_re_location);
                // Relocate shows the loading dialog, then either creates the client on first use
                // or restarts the existing one.
                btn_re_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.showLoading(CitySelectActivity.this);
                        if (mLocationClient == null) {
                            gaodeLocation();
                        } else {
                            mLocationClient.startLocation();
                        }

                    }
                });
                RecyclerView heard_Recycler = (RecyclerView) holder.getView(R.id.heard_Recycler);
                heard_Recycler.setLayoutManager(new LinearLayoutManager(CitySelectActivity.this));
                heard_Recycler.setAdapter(hotAdapter);
                hotAdapter.setCitySelectListener(new CitySelectAdapterNew.CitySelectListener() {
                    @Override
                    public void onClick(CityBean bean) {
                        Intent intent = new Intent();
                        intent.putExtra("cityCode", bean.getCityId());
                        intent.putExtra("cityname", bean.getCity());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // With no cached city name, every header bind starts a fix. After a failed fix the
                // cache stays empty, so the next rebind, for example after the city list loads,
                // starts another one.
                if (TextUtils.isEmpty(latlonBean.getCityName())) {
                    if (mLocationClient == null) {
                        gaodeLocation();
                    } else {
                        mLocationClient.startLocation();
                    }

                }
                // Shows the cached name, which is empty until a fix succeeds.
                text.setText(latlonBean.getCityName());
                // Tapping the label returns the cached location only when a city name exists;
                // otherwise it shows a toast and the screen stays open.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaCheBean caCheBean = CaCheUtils.getCaChe(CitySelectActivity.this);
                        LatLonBean latlonBean = caCheBean.getLatlonBean();
                        if (!TextUtils.isEmpty(latlonBean.getCityName())) {
                            Intent intent = new Intent();
                            // The current-location pick uses the key "citycode" in lower case,
                            // unlike "cityCode" in the list picks, and adds lat, lon and poiName.
                            intent.putExtra("citycode", latlonBean.getCityCode());
                            intent.putExtra("cityname", latlonBean.getCityName());
                            intent.putExtra("lat",latlonBean.getLat());
                            intent.putExtra("poiName",latlonBean.getPlace());
                            intent.putExtra("lon",latlonBean.getLon());
                            setResult(RESULT_OK, intent);
                            finish();
                        }else{
                            showToast("位置获取失败，请重新获取当前位置");
                        }
                    }
                });
            }


        };
        // Registers one header from indexcity_layout. Its count is passed to the decoration and
        // the index bar so they can account for it.
        mHeaderAdapter.setHeaderView(R.layout.indexcity_layout, "当前城市");
        mRv.setAdapter(mHeaderAdapter);
        mRv.setFocusableInTouchMode(false);
        mRv.setFocusable(false);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));

        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar


        //indexBar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // Data loading and search setup run last, after every view they touch has been configured.
        initData();
        initSearch();

    }

    /**
     * Sets up the search overlay. Typing filters the raw list by name prefix into mRecyclerView
     * and hides frame_layout; empty text or cancel brings frame_layout back.
     */
    private void initSearch() {
        final EditText ed_input = (EditText) findViewById(R.id.ed_input);
        TextView btn_cancle = (TextView) findViewById(R.id.btn_cancle);
        final FrameLayout frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        final RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Each result row returns the city's adcode as "cityCode" together with its name, then
        // closes the screen.
        final BaseAdapter adapter = new BaseAdapter<CityListResults.DataBean.CitysBean>(CitySelectActivity.this, R.layout.item_updataschool, new BaseAdapter.MainAdapterBindHolder<CityListResults.DataBean.CitysBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<CityListResults.DataBean.CitysBean> beans, int position) {
                TextView tvCity = (TextView) holder.findView(R.id.tv);

                final CityListResults.DataBean.CitysBean bean = beans.get(position);
                tvCity.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                tvCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("cityCode", bean.getAdcode());
                        intent.putExtra("cityname", bean.getName());
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Buffer for matches, reused and cleared on every keystroke.
        final List<CityListResults.DataBean.CitysBean> citysBeanList = new ArrayList<>();
        ed_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Results are rebuilt from the full list on every change rather than narrowed from
                // the previous matches.
                adapter.clear();
                citysBeanList.clear();

                if (list != null) {
                    // Uses a trimmed prefix test, so typing "Sh" keeps names starting with "Sh".
                    // Whitespace-only input trims to "", which every name starts with, so all
                    // cities show.
                    String search = s.toString().trim();
                    for (int i = 0; i < list.size(); i++) {
                        CityListResults.DataBean.CitysBean citysBean = list.get(i);
                        if (citysBean.getName().startsWith(search)) {
                            citysBeanList.add(citysBean);
                        }
                    }

                }

                adapter.addData(citysBeanList);
                // Visibility checks the untrimmed text, so only a truly empty box brings the index
                // list back.
                if (s.toString().length() == 0) {
                    frame_layout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    frame_layout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs the watcher above with empty input.
                ed_input.setText("");
                frame_layout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Builds the AMap client on first use with a one-shot option set, registers mLocationListener
     * and starts the first request. Later requests reuse the client through startLocation, and
     * onDestroy releases it.
     */
    private void gaodeLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果：该方法默认为false。
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(1000);
        //设置是否允许模拟位置,默认为true，允许模拟位置

        mLocationOption.setMockEnable(true);
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(10000);
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }


    @Override
    public void initVariables() {

    }
    /**
     * Shows the loading dialog and loads the city list asynchronously. On success the dialog is
     * dismissed in setCityData; on error it is dismissed in onError.
     */
    private void initData() {
        DialogManager.showLoading(this);
        CityDataUtils.getData(this, new CityDataUtils.OnCityDataUtils() {
            @Override
            public void onSuccess(CityListResults cityListResults) {
                // Keeps the raw list for the search box before grouping.
                list = cityListResults.getData().getCitys();
                HashMap<String, List<CityBean>> allCitys = new HashMap<String, List<CityBean>>();
                HashMap<String, List<CityBean>> hotcitys = new HashMap<String, List<CityBean>>();
                // Each city goes into its letter group. Cities whose is_hot is "1" also go into a
                // single "rmcs" group, so a hot city appears in both lists.
                for (int i = 0; i < list.size(); i++) {
                    CityListResults.DataBean.CitysBean citysBean = list.get(i);
                    CityBean cityBean = new CityBean();
                    cityBean.setCityId(citysBean.getAdcode());
                    cityBean.setCity(citysBean.getName());
                    quchong(allCitys, citysBean.getLetter(), cityBean);
                    if (("1").equals(citysBean.getIs_hot())) {
                        quchong(hotcitys, "rmcs", cityBean);
                    }
                }
                // mDatas must be set before setCityData, which hands it to the index bar, the
                // adapter and the decoration.
                mDatas = setMapData(allCitys);
                setCityData();

                // This local list shadows the field, which still holds the raw cities.
                List<CityBean> list = setMapData(hotcitys);
                // Once per row, logs the row count, the group count and that row's size. The group
                // count is at most 1 here, since all hot cities share one key.
                for (int ch = 0; ch < list.size(); ch++) {
                    Log.e("sssssssssssssss数组的数量", list.size()+"   map:"+hotcitys.size()+"bean:"+list.get(ch).getList().size());
                }

                // Hot rows go to the adapter inside the header, and the header refresh rebinds it.
                hotAdapter.addData(list);
                mHeaderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // The error path dismisses the dialog here because setCityData is never reached.
                DialogManager.dimissDialog();
                showToast(msg);
            }
        });

    }

    /**
     * Splits each letter group into rows of at most three, each row a CityBean whose city is the
     * group key. For example, 7 cities under "A" give rows of 3, 3 and 1. Groups come out in
     * key order, and rows keep their input order.
     */
    private List<CityBean> setMapData(HashMap<String, List<CityBean>> allCitys) {
        // Copying into a TreeMap orders the groups by key string; HashMap iteration order has no
        // such guarantee.
        Set<Map.Entry<String, List<CityBean>>> entries = new TreeMap<String, List<CityBean>>(allCitys).entrySet();
        List<CityBean> newData = new ArrayList();
        for (Map.Entry<String, List<CityBean>> entry : entries) {
            String key = entry.getKey();
            List<CityBean> cityBeanList = entry.getValue();
            List<CityBean> list = new ArrayList<>();
            for (int i = 0; i < cityBeanList.size(); i++) {
                // j is the 1-based position, so every third city closes a row.
                int j = i + 1;
                if (j % 3 == 0) {
                    list.add(cityBeanList.get(i));
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(key);
                    cityBean.setList(list);
                    newData.add(cityBean);
                    // A new row starts only when cities remain, so 6 cities give exactly two rows
                    // and no empty third.
                    if (i < cityBeanList.size() - 1) {
                        list = new ArrayList<>();
                    }

                } else {
                    list.add(cityBeanList.get(i));
                    // The last city closes a partial row; an empty group produces no rows.
                    if (i == cityBeanList.size() - 1) {
                        CityBean cityBean = new CityBean();
                        cityBean.setCity(key);
                        cityBean.setList(list);
                        newData.add(cityBean);
                    }
                }
            }
        }
        return newData;
    }

    /**
     * Appends the bean to the list under key, creating that list on the key's first use. Nothing
     * is filtered, so a bean added twice appears twice.
     */
    private void quchong(HashMap<String, List<CityBean>> cityList, String key, CityBean cityBean) {
        List<CityBean> beanList;
        if (cityList.containsKey(key)) {
            beanList = cityList.get(key);

        } else {
            beanList = new ArrayList<>();
        }
        beanList.add(cityBean);
        cityList.put(key, beanList);
    }

    /**
     * 设置城市数据
     */
    private void setCityData() {
        // Ends the loading dialog from initData once the data is in place.
        DialogManager.dimissDialog();
        //设置source
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())//设置HeaderView数量
                .setSourceDatasAlreadySorted(true)//设置源数据已经排序
                .invalidate();
        // addData appends to mAdapter's existing rows.
        mAdapter.addData(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        // Sets the sticky letter headers' background and data. setmDatas replaces the null list
        // the decoration was built with.
        mDecoration.setColorTitleBg(getResources().getColor(R.color.activityBG));
        mDecoration.setmDatas(mDatas);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_city_select;

    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client if one was created, then nulls it so no later
        // request reuses it.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Handles taps from mAdapter's rows by returning the city's id, which holds its adcode, as
     * "cityCode" with its name, the same way the hot-city listener does.
     */
    @Override
    public void onClick(CityBean bean) {
        Intent intent = new Intent();
        intent.putExtra("cityCode", bean.getCityId());
        intent.putExtra("cityname", bean.getCity());
        setResult(RESULT_OK, intent);
        finish();

    }


}
