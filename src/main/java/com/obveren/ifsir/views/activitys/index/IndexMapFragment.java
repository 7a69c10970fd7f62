/*
 * Shows a map of activities for one listing type, clustered around a center point, together with a
 * keyword place search whose pages fill a list under the map. On view creation the map is centered
 * on the position cached in IndexBean, params are built from the cached filters and the first
 * activity request goes out; each response feeds a ClusterOverlay whose camera callback moves
 * params to the new center, geocodes it and requests again. A one-shot location fix started from
 * btn_start rewrites the cached position and posts ReLocationEvent, which this fragment also
 * subscribes to in order to rebuild map, params and activities. Place searches use poiname and
 * cityCode as the query and pn as the page, and picking a result recenters the map.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.MyPoiName;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.ReLocationEvent;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.listener.OnCameraChangeFinish;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.AMapUtil;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.utils.gaode.ClusterClickListener;
import com.obveren.ifsir.utils.gaode.ClusterOverlay;
import com.obveren.ifsir.utils.gaode.ClusterRender;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangDetailsActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页底下详情的地图模块
 */
public class IndexMapFragment extends CustomBaseFragment implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.seach)
    LinearLayout seach;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.view_gone)
    View view_gone;
    @BindView(R.id.view_show)
    View view_show;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    TextureMapView mMapView;
    AMap aMap;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Drawables for cluster icons, cached per size bucket so each one is built only once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyPublishAdapter adapter;
    @BindView(R.id.ed_search)
    EditText ed_search;
    /**
     * Zero-based page of the place search; load-more raises it before searching and onPoiSearched
     * lowers it again when that page fails, so the next pull retries the same page.
     */
    private int pn=0;
    /**
     * Keyword of the place search; starts as the cached place name and is replaced by typed text,
     * by the place name of a location fix or by a geocoded feature name.
     */
    private String poiname;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Cleared by each location fix and set by every geocode callback; while it is set, the next
     * geocode callback replaces poiname with the address's feature name, so the first callback
     * after a fix or after creation keeps the current keyword.
     */
    private boolean isFirstLoad=false;//记录当前是否为第一次点击
    @BindView(R.id.btn_start)
    ImageView btn_start;
    /**
     * Area of the place search; setCityLimit(true) keeps results inside it. getAddress compares it
     * with equals, so it must not be null when a geocode callback runs.
     */
    private  String cityCode;//城市列表code
    private List<PoiItem> poiItems;//搜索的结果列表
    Marker screenMarker;//地图中间的按钮
    /**
     * Request body for the activity list; the camera callback rewrites its coordinates through
     * getParams and setParams.
     */
    private IndexActivityParams params;
    private String lon;//定位所得经度
    private String lat;//定位所得纬度

    /**
     * Handles the single fix that gaodeLocation requests. On success it writes the position into
     * both LatLonBean and IndexBean of the cache. On failure it stops locating, closes the loading
     * dialog and logs the error.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();
                     // Coordinates become decimal strings, e.g. 39.9087 becomes "39.9087", the
                     // form the cached beans and params hold.
                     lon = amapLocation.getLongitude() + "";
                     lat = amapLocation.getLatitude()+ "";
                    float accuracy = amapLocation.getAccuracy();
                    String address = amapLocation.getAddress();
                    String city = amapLocation.getCity();
                    String district = amapLocation.getDistrict();
                     String poi_Name = amapLocation.getPoiName();
                    // Read-modify-write of the cache: both the location bean and the index bean
                    // get the same fix, and nothing is stored until setCaChe below.
                    CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
                    LatLonBean latlonBean = caChe.getLatlonBean();
                    latlonBean.setLat(lat);
                    latlonBean.setCityName(city);
                    latlonBean.setLon(lon);
                    latlonBean.setPlace(poi_Name);
                    caChe.setLatlonBean(latlonBean);

                    IndexBean indexBean = caChe.getIndexBean();
                    indexBean.setLat(lat);
                    indexBean.setCityName(city);
                    indexBean.setLon(lon);
                    indexBean.setPlace(poi_Name);
                    caChe.setIndexBean(indexBean);
                    CaCheUtils.setCaChe(getActivity(),caChe);

                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();
                    }

                    // Once the city lookup succeeds, ReLocationEvent goes out, which onReload in
                    // this fragment also takes to recenter the map and reload activities from the
                    // cache just written; the place list then restarts at page 0 with the fix's
                    // place name as keyword.
                    ApiSearchUtils.init(getActivity(), new OnApiSearchCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            EventBus.getDefault().post(new ReLocationEvent());
                            if (adapter!=null) {
                                adapter.clear();
                                pn = 0;
                                poiname = poi_Name;
                                isFirstLoad = false;
                                initData(pn);
                            }
                        }
                    });
                } else {
                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();
                    }
                    // No place search follows this branch, so the dialog opened by btn_start is
                    // closed here.
                    DialogManager.dimissDialog();
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("定位失败", "errorCode:"+amapLocation.getErrorCode()+",,errorInfo:"+amapLocation.getErrorInfo());
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_index_map, container, false);

        // Views must be bound before onViewCreated reads them. EventBus is released only in
        // onDestroy, so the isRegistered check stops a second registration when the view is
        // rebuilt.
        ButterKnife.bind(this, root);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    private boolean isLoad = false;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mMapView.onCreate must run before initGaoMapView asks the view for its map.
        mMapView = (TextureMapView) view.findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Order matters: the map is centered from the cached IndexBean, initParams then builds
        // params and fires the first activity request, and the location client is only prepared,
        // not started.
        initGaoMapView(null,null);
        initParams();
        gaodeLocation();
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mLocationClient) {
                    // onPoiSearched or a failed fix closes the loading dialog.
                    DialogManager.showLoading(getActivity());
                    mLocationClient.startLocation();
                }
            }
        });


        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box leaves poiname as it was, so a later search with an empty box
                // reuses the last keyword.
                ed_search.setText("");
                adapter.clear();
                pn=0;
                // Shows view_gone and hides view_show and the result list.
                SearchGone(View.VISIBLE,View.GONE);
                InputUtils.hideIputKeyboard(getActivity());
            }
        });

        adapter = new MyPublishAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action or an Enter key event; an empty box keeps
                // the previous poiname, so the last keyword is searched again. onPoiSearched
                // closes the dialog opened here, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(ed_search.getText())) {
                        poiname=ed_search.getText().toString();
                    }
                    DialogManager.showLoading(getActivity());
                    adapter.clear();
                    pn=0;
                    initData(pn);
                    return true;
                }
                return false;
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onPoiSearched undoes it if that page
                // fails.
                pn+=1;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                    // A pull to refresh restarts the list at page 0 with the current keyword and
                    // city.
                    pn = 0;
                    adapter.clear();
                    initData(pn);
            }
        });
    }

    /**
     * Sets up a one-shot client. Nothing starts here: locating begins only on btn_start.
     */
    private void gaodeLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(false);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置是否单次定位请求时返回的定位结果是按照定位请求发起的时间顺序series）还是返回时间最新的（latest）
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(1000);
        // Network timeout of 10 * 1000 = 10000 ms.
        mLocationOption.setHttpTimeOut(10*1000);
        // With the cache off, each start asks for a fresh fix rather than a stored one.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Requires the arguments set by newInstance. Sentinels are translated: a cached fufei of -1 is
     * sent as payment method "0" and any other value as its digits, e.g. 2 becomes "2"; a num of
     * -1 is sent as an empty number. Coordinates come from IndexBean, while poiname and cityCode
     * come from LatlonBean. Ends by requesting the activity list with the new params.
     */
    private void initParams() {
        int type = getArguments().getInt("type");
        CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
        poiname= caChe.getLatlonBean().getPlace();
        cityCode= caChe.getLatlonBean().getCityCode();
        params = new IndexActivityParams();
        params.set_t(getToken());
        params.setLongitude(caChe.getIndexBean().getLon());
        params.setLatitude(caChe.getIndexBean().getLat());
        params.setType(type+"");
        params.setStart_age(caChe.getIndexBean().getStartage());
        params.setEnd_age(caChe.getIndexBean().getEndage());
        params.setOrder(caChe.getIndexBean().getZonghe());
        if (caChe.getIndexBean().getFufei()==-1) {
           params.setPayment_method("0");
        }else {
            params.setPayment_method(caChe.getIndexBean().getFufei()+"");
        }
        params.setSex(caChe.getIndexBean().getSex());
        if (caChe.getIndexBean().getNum()==-1) {
            params.setNumber("");
        }else {
            params.setNumber(caChe.getIndexBean().getNum()+"");
        }
        initData();
    }

    /**
     * With no params yet, a new empty object is returned but not stored, so changes to it take
     * effect only after setParams.
     */
    public IndexActivityParams getParams(){
       if (params==null) {
           return new IndexActivityParams();
       }
        return params;
    }

    public void setParams(IndexActivityParams params) {
        this.params = params;
    }

    /**
     * Requests the activity list again with the current params; the place list is left as it is.
     */
    public void reLoad(){
        initData();
    }

    /**
     * Recenters the map on the given params' coordinates and, once the adapter exists, restarts
     * the place list at page 0 in the new city code. The activity list is not requested here.
     */
    public void setLocationParams(IndexActivityParams params,String code) {
        this.params=params;
        cityCode=code;
        initGaoMapView(params.getLatitude(),params.getLongitude());
        if (adapter!=null) {
            adapter.clear();
            pn=0;
            initData(pn);
        }
    }

    /**
     * Both arguments null centers on the cached IndexBean position; otherwise both must be numeric
     * strings, since Double.parseDouble throws on null or other text. The map is taken from the
     * view once and kept until onDestroyView. Before the map has loaded, the marker step waits for
     * onMapLoaded, which also sets isLoad.
     */
    private void initGaoMapView(String searchlat,String searchlon) {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }

        LatLonPoint latLonPoint=null;
        if (searchlat==null&&searchlon==null) {
            IndexBean indexBean = CaCheUtils.getCaChe(getActivity()).getIndexBean();
              latLonPoint = new LatLonPoint(Double.parseDouble(indexBean.getLat() ), Double.parseDouble(indexBean.getLon()));
        }else {
            latLonPoint = new LatLonPoint(Double.parseDouble(searchlat ), Double.parseDouble(searchlon));
        }

        if (isLoad) {
           setMarker(latLonPoint);
        }else {
            // A local copy is needed because the anonymous listener can capture only effectively
            // final variables, and latLonPoint is assigned twice.
            LatLonPoint finalLatLonPoint = latLonPoint;
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    isLoad=true;
                    setMarker(finalLatLonPoint);
                }
            });
        }

    }

    /**
     * The pin is created on the first call and reused after. The pixel of the current camera
     * target, the map's center, is read before the camera moves; the camera then flies to the
     * point at zoom 16, and the pin, after taking that point, is fixed to the center pixel so it
     * stays in the middle while the map moves under it.
     */
    private void setMarker(LatLonPoint latLonPoint) {
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5f,0.5f)
                .setInfoWindowOffset(0, 0)
                .position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)).draggable(false);
        if (screenMarker==null) {
            screenMarker = aMap.addMarker(markerOptions);
        }

        LatLng currentLatLng = aMap.getCameraPosition().target;

        Point screenPosition = aMap.getProjection().toScreenLocation(currentLatLng);

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 16));

        screenMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));

        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 3.0 gives 30 + 0.5 = 30.5, cast to 30. If the
     * resources can't be read, density stays 0 and every result is 0.
     */
    public int dp2px(Context context, float dipValue) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
        }
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * A square bitmap with side 2 * radius holds a disc of the given color; drawArc over 360
     * degrees with useCenter true fills it. A radius of 150 px gives a 300 x 300 bitmap.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }
    private ClusterOverlay mClusterOverlay;

    /**
     * Cluster distance in dp, turned into pixels when the overlay is built.
     */
    private int clusterRadius = 10;

    /**
     * 设置聚合点并添加Marker
     */
    private void setJuheAndMark( List<IndexActivityResult.DataBean.ListBean> list) {
        // The overlay is built once, from the first list, and only if the map exists; with no map
        // this list is dropped. Later lists replace all items through clear and addClusterItem.
        if (mClusterOverlay==null) {
            if (aMap == null) return;
            // The camera callback moves params to the new map center, geocodes that center to
            // refresh poiname and cityCode for the place search, and requests activities again;
            // that response comes back here into the else branch.
            mClusterOverlay = new ClusterOverlay(aMap, list, dp2px(getContext(), clusterRadius),getArguments().getInt("type"),getActivity(),new OnCameraChangeFinish() {
                @Override
                public void onMove(CameraPosition cameraPosition) {
                    String targetLat = cameraPosition.target.latitude + "";//纬度
                    String targetLon = cameraPosition.target.longitude + "";//经度
                    getAddress(cameraPosition.target.longitude, cameraPosition.target.latitude);
                    IndexActivityParams params = getParams();
                    params.setLatitude(targetLat);
                    params.setLongitude(targetLon);
                    setParams(params);
                    reLoad();

                }
            });
            mClusterOverlay.setClusterRenderer(new ClusterRender() {
                @Override
                public Drawable getDrawAble(int clusterNum) {
                    int radius = dp2px(getContext(), 50);
                    if (clusterNum == 1) {
                        Drawable bitmapDrawable =mBackDrawAbles.get(1);
                        if (bitmapDrawable == null) {
                            bitmapDrawable =
                                    getResources().getDrawable(R.drawable.juhe);
                            mBackDrawAbles.put(1, bitmapDrawable);
                        }
                        return bitmapDrawable;
                    } else if ( clusterNum < 5) {
                        Drawable bitmapDrawable =mBackDrawAbles.get(2);
                        if (bitmapDrawable == null) {
                            bitmapDrawable =  new BitmapDrawable(null, drawCircle(radius,
                                    Color.argb(255, 252, 40, 40)));
                            mBackDrawAbles.put(2, bitmapDrawable);
                        }
                        return bitmapDrawable;
                    } else if (clusterNum  < 10) {
                        Drawable bitmapDrawable =mBackDrawAbles.get(3);
                        if (bitmapDrawable == null) {
                            bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                                    Color.argb(255, 252, 40, 40)));
                            mBackDrawAbles.put(3, bitmapDrawable);
                        }
                        return bitmapDrawable;
                    } else {
                        Drawable bitmapDrawable = mBackDrawAbles.get(4);
                        if (bitmapDrawable == null) {
                            bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                                    Color.argb(255, 252, 40, 40)));
                            mBackDrawAbles.put(4, bitmapDrawable);
                        }
                        return bitmapDrawable;
                    }
                }
            });
            mClusterOverlay.setOnClusterClickListener(new ClusterClickListener() {
                @Override
                public void onClick(Marker marker, IndexActivityResult.DataBean.ListBean clusterData) {
                        // Type 2 opens ExerciseDetailsActivity with the item id; any other type
                        // opens ChuChuangDetailsActivity with the id and 1.
                        if (getArguments().getInt("type")==2) {
                            //出去约
                            ExerciseDetailsActivity.start(getActivity(), clusterData.getId());
                        }else {
                            //出创建
                            ChuChuangDetailsActivity.start(getActivity(),clusterData.getId(),1);
                        }
                }
            });
        }else {
            mClusterOverlay.clear();
            // Items go in one by one after clear, so the overlay shows only the latest list.
            for (int i = 0; i < list.size(); i++) {
                IndexActivityResult.DataBean.ListBean listBean = list.get(i);
                mClusterOverlay.addClusterItem(listBean);
            }

        }

    }


    /**
     * Geocoder.getFromLocation is a blocking call, so it runs on a worker thread, and the city
     * search runs back on the main thread. On IOException only the stack trace is printed, and
     * poiname and cityCode stay as they were.
     */
    public void  getAddress(double lon,double lat) {

        // Geocoder and Context are taken before the worker starts, so the worker uses the ones
        // from the time of the call.
        Geocoder gc = new Geocoder(getContext());
        Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Geocoder wants latitude first, while this method receives longitude first;
                    // at most one address is asked for.
                    List<Address> locationList = gc.getFromLocation(lat, lon, 1);
                    if (locationList.size()>0) {
                        Address address = locationList.get(0);//得到Address实例
                        // A Handler on the main looper moves the rest back to the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ApiSearchUtils.init(context, address.getLocality(), new OnApiSearchCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        LatLonBean latLonBean=(LatLonBean)data;
                                        if (isFirstLoad) {
                                            isFirstLoad=false;
                                            poiname = address.getFeatureName();
                                        }


                                        isFirstLoad=true;
                                        // The updated cityCode, like poiname, is used only by the
                                        // next place search, which this callback does not start.
                                        if (!cityCode.equals(latLonBean.getCityCode())) {
                                            cityCode=latLonBean.getCityCode();
                                        }

                                    }
                                });
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fetches the activity list, unlike initData(int), which runs the place search. A new API
     * proxy is built on each call. Type 1 uses chuchuangIndex and any other type indexActivity;
     * both pass the list to setJuheAndMark and show the error text as a toast on failure.
     */
    private void initData() {
        ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        if (getArguments().getInt("type")==1) {
            //去出创
            apiReposition.chuchuangIndex(params).enqueue(new BaseCallBack<IndexActivityResult>() {
                @Override
                public void onSuccess(IndexActivityResult indexActivityResult) {
                    setJuheAndMark(indexActivityResult.getData().getList());
                }

                @Override
                public void onThrowable(String throwable) {
                    showToast(throwable);
                }
            });

        }else {
            //去出约
            apiReposition.indexActivity(params).enqueue(new BaseCallBack<IndexActivityResult>() {
                @Override
                public void onSuccess(IndexActivityResult indexActivityResult) {
                    setJuheAndMark(indexActivityResult.getData().getList());
                }

                @Override
                public void onThrowable(String throwable) {
                    showToast(throwable);
                }
            });
        }

    }

    @Subscribe
    public void onReload(ActivityEvent event){
            // Only events flagged isRelease lead to a new activity request.
            if (event.isRelease()) {
                reLoad();
            }
    }
    @Subscribe
    public void onReload(ReLocationEvent event){
        // Recenters the map on the cached IndexBean, rebuilds params from the cache and requests
        // activities.
        initGaoMapView(null,null);
        initParams();
        reLoad();
    }

    @Override
    public void onDestroyView() {
        // The map view and location client end with the view, and map, pin, overlay and isLoad are
        // reset so a new view builds them again and waits for its own onMapLoaded. EventBus stays
        // registered until onDestroy.
        super.onDestroyView();
        mMapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        aMap = null;
        isLoad = false;
        screenMarker = null;
        mClusterOverlay = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // A keyboard listener is set on each resume. Opening the keyboard shows the search panel
        // and list, and if the keyboard has closed since the last such search, or this is the
        // first time, the place list restarts at page 0; closing it arms that reload again.
        InputUtils.InputListener(getActivity(), new InputUtils.OnInputUtilsListener() {
            @Override
            public void inputShow() {
                SearchGone(View.GONE,View.VISIBLE);

                if (isLoadSearch) {
                   isLoadSearch=false;
                    if (adapter!=null) {
                        adapter.clear();
                        pn=0;
                        initData(pn);
                    }
                }
            }

            @Override
            public void inoutGone() {
                isLoadSearch=true;
            }
        });

    }

    private boolean isLoadSearch=true;
    /**
     * The first value goes to view_gone, the second to both view_show and the result list, so
     * (GONE, VISIBLE) opens the search panel and (VISIBLE, GONE) closes it.
     */
    private void SearchGone(int viewgone, int viewshow) {
        view_gone.setVisibility(viewgone);
        view_show.setVisibility(viewshow);
        list.setVisibility(viewshow);
    }

    @Override
    public void onPause() {
        super.onPause();
        // TextureMapView needs the host lifecycle forwarded: onCreate, onResume, onPause and
        // onDestroy each have a matching call in this class.
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public static IndexMapFragment newInstance(int type) {
        // The "type" argument stored here is read through getArguments() by initParams,
        // setJuheAndMark, the cluster click and initData, so the fragment needs arguments that
        // carry it.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IndexMapFragment fragment = new IndexMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData(int pn) {
        initPoiSearch(pn);
    }

    private void initPoiSearch(int pn) {
        // Keyword poiname, no category, area cityCode with results kept inside it, 20 results per
        // page and page pn. The search is asynchronous and reports to onPoiSearched on this
        // fragment.
        PoiSearch.Query query = new PoiSearch.Query(poiname, "", cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pn);//设置查询页码
        query.setCityLimit(true);

        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);

        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int errorCode) {
        // The loading dialog is closed first on every result. An error code or null result ends
        // the refresh on page 0, or ends load-more and steps pn back; e.g. a failed page 3 leaves
        // pn at 2, so the next pull asks for page 3 again.
        DialogManager.dimissDialog();
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            Log.e("onPoiSearched", "errorCode:" + errorCode);
            if (pn==0) {
                mSmartRefreshLayout.finishRefresh(false);
            }else {
                mSmartRefreshLayout.finishLoadMore(false);
                pn--;
            }
            return;
        }
        // Results are appended, not replaced, so pages add up until a new search or refresh clears
        // the adapter; page 1 brings items 21 to 40 after the first 20. Each row keeps title,
        // snippet and coordinates for the click handler.
        poiItems = poiResult.getPois();
        List<PoiItem> poiItems = this.poiItems;

        List<MyPoiName> list=new ArrayList<>();
        for (int nu = 0; nu < poiItems.size(); nu++) {
            PoiItem poiItem = poiItems.get(nu);
            MyPoiName myPoiName = new MyPoiName();
            myPoiName.setLat(poiItem.getLatLonPoint().getLatitude());
            myPoiName.setLng(poiItem.getLatLonPoint().getLongitude());
            myPoiName.setSnippet(poiItem.getSnippet());
            myPoiName.setTitle(poiItem.getTitle());
            list.add(myPoiName);
        }
        adapter.addData(list);
        if (pn==0) {
            mSmartRefreshLayout.finishRefresh(true);
        }else {
            mSmartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Holds the place results as MyPoiName rows in arrival order and redraws the whole list on
     * each change.
     */
    public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishHolder> {
        private List<MyPoiName> list;
        private Context context;

        /**
         * Marks only the row at position as selected by clearing the flag on every other row
         * first; position must lie inside the list.
         */
        public void setName(int position) {

            for (int i = 0; i < list.size(); i++) {
                MyPoiName cityBean = list.get(i);
                cityBean.setSelect(false);
                list.set(i,cityBean);
            }
            MyPoiName cityBean = list.get(position);
            cityBean.setSelect(true);
            list.set(position,cityBean);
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
            return new MyPublishHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_rv_choose_second_site, parent, false));
        }

        @Override
        public void onBindViewHolder(MyPublishHolder holder, int position) {
            // Rows show the place title and, in cityName, its snippet; siteName is hidden for this
            // list.
            holder.siteName.setVisibility(View.GONE);
            holder.cityName.setVisibility(View.VISIBLE);
            holder.citySiteName.setText(list.get(position).getTitle());

            holder.cityName.setText(list.get(position).getSnippet());

            // A click marks the row, recenters the map and pin on the place, requests activities
            // with params as they stand, closes the search panel and empties the box; poiname
            // keeps the last keyword.
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setName(position);
                    MyPoiName cityBean = list.get(position);

                    double lat = cityBean.getLat();
                    double lng = cityBean.getLng();
                    // Coordinates go back to strings because initGaoMapView parses strings.
                    initGaoMapView(lat+"",lng+"");

                    reLoad();
                    SearchGone(View.VISIBLE,View.GONE);
                    ed_search.setText("");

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

            public MyPublishHolder(View itemView) {
                // The four row views are looked up once per holder, so binding only sets text and
                // visibility.
                super(itemView);
                citySiteName = (TextView) itemView.findViewById(R.id.tv_city_site_name);
                cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
                siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
                itemLL = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }
    }
}
