/*
 * Shows one latitude and longitude on a map screen. start packs both coordinates as strings into
 * the launch intent. onCreate binds the views and creates the map. Only after the map reports it
 * has loaded does initGaoMapView parse the coordinates, drop a pin and move the camera. The
 * activity's resume, pause and destroy calls are forwarded to the MapView, which needs them to
 * track the activity's lifecycle.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class LookLocationActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;


    @Override
    public void initVariables() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looklocation);
        ButterKnife.bind(this);
        toolbarTitle.setText("位置");
        // The map view must receive the saved state through this call before getMap returns a
        // usable map.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        //加载完成回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                initGaoMapView();
            }
        });
        //设置不显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void initViews() {

    }


    /**
     * Both values must parse as doubles, for example "31.23" and "121.47". initGaoMapView reads
     * them back under the same keys.
     */
    public static void start(Context context,String lat,String lon){
        Intent intent = new Intent(context,LookLocationActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lon",lon);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化高德地图
     */
    private void initGaoMapView() {
        // Double.parseDouble throws NullPointerException when an extra is missing and
        // NumberFormatException when it is not numeric. Either way the screen crashes once the map
        // loads.
        LatLng mLatLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),Double.parseDouble(getIntent().getStringExtra("lon")));
        // An anchor of 0.5, 0.5 puts the centre of the icon, not its bottom edge, on the
        // coordinate.
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .setInfoWindowOffset(0, 0)
                .position(mLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))
                .draggable(false);
        Marker marker = aMap.addMarker(options);
        // 设置中心点和缩放比例
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));
        marker.setPosition(mLatLng);
    }

}
