/*
 * Lets the user pick a location on an AMap map and returns the choice to the caller as a result.
 * The map is set up only once the map has loaded, or when a LocationEvent arrives, and only if the
 * cache says a location is known. A marker sits at the screen centre, and each camera move
 * reverse-geocodes the point under it. Two forward geocodes then find the city and province
 * adcodes and fill the list of nearby places. Tapping an entry copies its fields into the shared
 * latitude, longitude, title and code fields and finishes. Results from the search screen and the
 * city picker re-centre the map.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.MyPoiName;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.utils.AMapUtil;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.views.activitys.index.CitySelectActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 *
 */
public class SeleLocationActivity extends CustomBaseActivity implements GeocodeSearch.OnGeocodeSearchListener {


    /**
     * These views are filled in by the generated binding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.btn_cancle_edit)
    ImageView btn_cancle_edit;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private AMap aMap;
    /**
     * Coordinates are kept as text and parsed with Double.parseDouble wherever they are used, so
     * they must hold decimal numbers before initGaoMapView runs.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Starts at 16 and is updated after every camera move, so re-centring the map keeps the zoom
     * the user last chose.
     */
    private float zoom = 16;
    private GeocodeSearch geocodeSearch;
    private Marker regeoMarker;
    /**
     * When non-empty, the place list gets an extra first entry titled "不显示位置".
     */
    private String type;
    /**
     * Passed on to the search screen and replaced by the search or city-picker result.
     */
    private String poiname;
    private DetailedPositionAdapter adapter;
    private String cityName;
    /**
     * Title of the tapped list entry; back() returns it under "poiname".
     */
    private String title;
    /**
     * Set by the adcode lookups in getCode, then overwritten by the entry the user taps.
     */
    private String cityCode;
    private String provinceCode;

    /**
     * Called through EventBus when a location fix is posted. It re-runs init so that a screen
     * still showing "定位中" sets up the map.
     */
    @Subscribe
    public void LocationSuccess(LocationEvent event) {
        init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_position);
        ButterKnife.bind(this);
        // Registers only if not already registered, so a repeated register call is avoided.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbarTitle.setText("位置");
        Intent intent=getIntent();
        type = intent.getStringExtra("type");
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lng");
        poiname=intent.getStringExtra("poiname");
        cityName=intent.getStringExtra("cityName");
        tv_address.setText(cityName);
        // The map view must get onCreate with the saved state before getMap is used. The lifecycle
        // overrides below forward the other callbacks the same way.
        mapView.onCreate(savedInstanceState);//创建地图
        aMap = mapView.getMap();
        // Map setup waits until the map has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                init();
            }
        });
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // This search object does reverse geocoding only, with the activity as listener. getCode
        // makes a separate object for each forward lookup.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        btn_cancle_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Reads the cached location. If the location flag is set, it builds the map and list and lets
     * the address text open CitySelectActivity with request code 1. Otherwise it shows "定位中" and
     * waits for a LocationEvent. It can run both after map load and on an event, and each run
     * rebuilds the marker and adapter.
     */
    private void init() {
        CaCheBean caCheBean= CaCheUtils.getCaChe(this);
        if (caCheBean.getLatlonBean().isIslocation()){
            initGaoMapView();
            tv_address.setText(caCheBean.getLatlonBean().getCityName());
            tv_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(SeleLocationActivity.this,CitySelectActivity.class),1);
                }
            });
        }else{
            tv_address.setText("定位中");
        }

    }

    /**
     * 高德地图
     */
    private void initGaoMapView() {
        // The old marker is removed first so that repeated calls leave a single marker on the map.
        if (regeoMarker != null) {
            regeoMarker.remove();
            regeoMarker = null;
        }
        LatLng selected = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        MarkerOptions regeoMarkerOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                .setInfoWindowOffset(0, 0).position(selected)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))
                .draggable(false);

        regeoMarker = aMap.addMarker(regeoMarkerOptions);
        // The screen point of the current camera target is read before the camera animates. The
        // marker is then pinned to that pixel, so it stays at the screen centre while the map
        // moves under it.
        Point screenPosition = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selected, zoom));
        regeoMarker.setPosition(AMapUtil.convertToLatLng(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude))));
        regeoMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Loads the nearby places for the starting point straight away, without waiting for a
        // camera move.
        getAddressByLatlng(selected);
        //屏幕中心点地图移动监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                latitude = regeoMarker.getPosition().latitude + "";
                longitude = regeoMarker.getPosition().longitude + "";
                zoom = cameraPosition.zoom;
                getAddressByLatlng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

            }
        });
        // A new adapter is made on each call, replacing the list and its click handler.
        adapter = new DetailedPositionAdapter(SeleLocationActivity.this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // Tapping entry i copies its coordinates, title and codes into the activity's fields,
        // marks it in the adapter, and returns them through back().
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int i) {
                List<MyPoiName> list=adapter.getList();
                latitude=list.get(i).getLat()+"";
                longitude=list.get(i).getLng()+"";
                title=list.get(i).getTitle();
                cityCode=list.get(i).getCityCode();
                provinceCode=list.get(i).getProvinceCode();
                adapter.setName(i);
                back();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }


    /**
     * Asks for a reverse geocode within a 500 m radius in AMap coordinates. The reply arrives in
     * onRegeocodeSearched.
     */
    private void getAddressByLatlng(final LatLng latLng) {
        final LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP));// 设置异步逆地理编码请求
    }

    /**
     * 逆地址转换
     */
    @Override
    public void onRegeocodeSearched( RegeocodeResult result, int rCode) {
        // Only CODE_AMAP_SUCCESS with an address goes on. Any other reply leaves the list unchanged.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        List<PoiItem> listPoi = regeocodeAddress.getPois();
        String city = regeocodeAddress.getCity();
        String province = regeocodeAddress.getProvince();
        // Both codes are cleared so that the list is built only after both new lookups have
        // answered.
        cityCode = null;
        provinceCode = null;
        // Two separate forward geocodes run, type 0 for the city name and type 1 for the province.
        // Their replies may come back in either order.
        getCode(city, 0,listPoi);
        getCode(province, 1,listPoi);

    }

    /**
     * 获取市级和省级的
     *
     * @param name 是市和省的名称
     * @param type 0 是市 1 是省
     */
    private void getCode(String name, final int type,List<PoiItem> listPoi) {
        // Each call gets its own search object so its listener keeps this call's type and POI
        // list.
        final GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used, and its adcode is stored as the city or
                        // province code.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        if (type == 0) {
                            cityCode=address.getAdcode();
                        } else {
                            provinceCode=address.getAdcode();
                        }
                        // The fields are cleared before each pair of lookups. So the list is built
                        // by whichever reply finds both codes non-empty, and every entry gets the
                        // codes current at that moment.
                        if (!TextUtils.isEmpty(cityCode)&&!TextUtils.isEmpty(provinceCode)){
                            // Makes one entry per POI. For example, 3 POIs give 3 entries, or 4
                            // when type is non-empty because the extra entry is put at index 0.
                            List<MyPoiName> poiNames = new ArrayList<>();
                            for (int i = 0; i < listPoi.size(); i++) {
                                PoiItem poiItem = listPoi.get(i);
                                MyPoiName apPoiName = new MyPoiName();
                                apPoiName.setLat(poiItem.getLatLonPoint().getLatitude());
                                apPoiName.setLng(poiItem.getLatLonPoint().getLongitude());
                                apPoiName.setSnippet(poiItem.getSnippet());
                                apPoiName.setTitle(poiItem.getTitle());
                                apPoiName.setCityCode(cityCode);
                                apPoiName.setProvinceCode(provinceCode);
                                poiNames.add(apPoiName);
                            }
                            // The adapter is cleared before adding, so the list shows only the
                            // latest result.
                            adapter.clear();
                            if (!TextUtils.isEmpty(SeleLocationActivity.this.type)){
                                MyPoiName apPoiName = new MyPoiName();
                                // The extra entry takes its coordinates and city code from the
                                // cached location, but its province code from this lookup.
                                LatLonBean latLonBean= CaCheUtils.getCaChe(SeleLocationActivity.this).getLatlonBean();
                                apPoiName.setLat(Double.parseDouble(latLonBean.getLat()));
                                apPoiName.setLng(Double.parseDouble(latLonBean.getLon()));
                                apPoiName.setSnippet("不显示位置");
                                apPoiName.setTitle("不显示位置");
                                apPoiName.setCityCode(latLonBean.getCityCode());
                                apPoiName.setProvinceCode(provinceCode);
                                poiNames.add(0,apPoiName);
                            }
                            adapter.addData(poiNames);
                        }
                    }
                }
            }
        });
        // name is trimmed, so a null city or province name throws here.
        // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(name.trim(), ""));

    }

    /**
     * Back finishes without setting a result. The search box opens SearchGaodeSiteActivity with
     * request code 111, passing the current poiname.
     */
    @OnClick({R.id.back,R.id.et_input_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.et_input_search:
                Intent intent=new Intent(this,SearchGaodeSiteActivity.class);
                intent.putExtra("poiname",poiname);
                startActivityForResult(intent,111);
          break;
        }
    }
    /**
     * cityName comes from the intent or from the city picker, not from the tapped entry.
     */
    private void back(){
        Intent intent=new Intent();
        intent.putExtra("lat",latitude);
        intent.putExtra("lng",longitude);
        intent.putExtra("poiname",title);
        intent.putExtra("cityCode",cityCode);
        intent.putExtra("cityName",cityName);
        // Only lat, lng, poiname, cityCode and cityName are returned, not provinceCode.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Only a null data intent is skipped; resultCode is not checked. Request 111 (search) reads
     * "lat", "lng" and "poiname". Request 1 (city picker) reads "lat", "lon", "poiName" and
     * "cityname". Both paths end by re-centring through initGaoMapView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            if (requestCode==111){
                latitude=data.getStringExtra("lat");
                longitude=data.getStringExtra("lng");
                poiname=data.getStringExtra("poiname");
                initGaoMapView();
            }else if(requestCode==1){
                DialogManager.showLoading(this);
                // With no "lon" extra, the city name is looked up through ApiSearchUtils, and the
                // loading dialog is closed in its success callback. With "lon" present, the extras
                // are used directly and the dialog is closed at once.
                if (TextUtils.isEmpty(data.getStringExtra("lon"))){
                    ApiSearchUtils.init(SeleLocationActivity.this, data.getStringExtra("cityname"), new OnApiSearchCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            DialogManager.dimissDialog();
                            LatLonBean bean = (LatLonBean) object;
                            latitude = bean.getLat();

                            longitude = bean.getLon();
                            poiname =  bean.getCityName();
                            tv_address.setText(bean.getCityName());
                            cityName = bean.getCityName();
                            initGaoMapView();
                        }
                    });
                }else{
                    DialogManager.dimissDialog();
                    latitude = data.getStringExtra("lat");
                    poiname =data.getStringExtra("poiName");
                    longitude = data.getStringExtra("lon");
                    tv_address.setText(data.getStringExtra("cityname"));
                    cityName = data.getStringExtra("cityname");
                    initGaoMapView();
                }
            }
        }



    }

    /**
     * Left empty; this activity does its setup in onCreate.
     */
    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Forward-geocode replies for the activity's own search object are ignored, because getCode's
     * lookups use their own listeners.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
