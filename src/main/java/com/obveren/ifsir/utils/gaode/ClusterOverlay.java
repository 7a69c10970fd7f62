/*
 * Groups list items on an AMap into markers by their distance on screen. Each pass removes every
 * marker and projects each item with parseable coordinates to pixels. It joins the item to the
 * first cluster whose first point lies within clusterSize pixels, or starts a new one. It then
 * adds one marker per cluster at its first item's position and records it in the markers map.
 * Passes run on construction, on renderer change, on each added item and on every camera stop.
 * Marker taps are looked up in the same map.
 */
package com.obveren.ifsir.utils.gaode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.listener.OnCameraChangeFinish;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图上的点聚合：屏幕上彼此相距不到 clusterSize 像素的点合成一个标记，标记上写数量。
 * 镜头每次移动结束后重新聚合，并把新的镜头位置交给 OnCameraChangeFinish。
 * 点击只有一项的标记回调 ClusterClickListener，点击多项的标记把地图放大到该处。
 * type（列表类型）和 context 由调用方传入，聚合本身不用。
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap aMap;
    /**
     * Own copy of the items: the constructor copies the given list, so later changes to that list
     * are not seen here.
     */
    private final List<IndexActivityResult.DataBean.ListBean> items = new ArrayList<>();
    private final int clusterSize;
    private final OnCameraChangeFinish onCameraChangeFinish;
    /**
     * Live markers mapped to their cluster's items. The map is rebuilt on each pass, and
     * onMarkerClick uses it to tell this overlay's markers from others.
     */
    private final Map<Marker, List<IndexActivityResult.DataBean.ListBean>> markers = new HashMap<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;

    public ClusterOverlay(AMap aMap, List<IndexActivityResult.DataBean.ListBean> list, int clusterSize, int type,
                          Context context, OnCameraChangeFinish onCameraChangeFinish) {
        this.aMap = aMap;
        this.clusterSize = clusterSize;
        this.onCameraChangeFinish = onCameraChangeFinish;
        if (list != null) {
            items.addAll(list);
        }
        // Registers this object as the map's camera-change and marker-click listener, replacing
        // any listener set earlier.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // This first pass runs before any renderer is set, so its markers use the map's default
        // icon until setClusterRenderer clusters again.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public void addClusterItem(IndexActivityResult.DataBean.ListBean item) {
        items.add(item);
        // Each add reclusters every item, so adding n items one at a time costs n full passes.
        assignClusters();
    }

    /**
     * 去掉所有点和标记
     */
    public void clear() {
        items.clear();
        removeMarkers();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Clustering again uses the new projection, because pixel distances between the same
        // points change with zoom.
        assignClusters();
        if (onCameraChangeFinish != null) {
            onCameraChangeFinish.onMove(position);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false for markers not created here lets the map's default click handling go
        // ahead.
        List<IndexActivityResult.DataBean.ListBean> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.size() == 1) {
            if (clusterClickListener != null) {
                clusterClickListener.onClick(marker, cluster.get(0));
            }
        } else {
            // Zooms in 2 levels around the cluster, for example from 12 to 14. This spreads its
            // items apart in pixels, so they may split on the next pass.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom + 2));
        }
        return true;
    }

    private void removeMarkers() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 按当前镜头重新聚合：每个点归入第一个相距不到 clusterSize 像素的聚合中心，没有就自成一个。
     */
    private void assignClusters() {
        // Old markers go first so that each pass leaves exactly one marker per cluster.
        removeMarkers();
        List<LatLng> centers = new ArrayList<>();
        List<Point> centerPoints = new ArrayList<>();
        List<List<IndexActivityResult.DataBean.ListBean>> clusters = new ArrayList<>();
        for (IndexActivityResult.DataBean.ListBean item : items) {
            LatLng latLng = position(item);
            if (latLng == null) {
                continue;
            }
            Point point = aMap.getProjection().toScreenLocation(latLng);
            int found = -1;
            // The loop stops at the first centre in range. Distance is measured to each cluster's
            // first point, not its average, so the grouping depends on item order.
            for (int i = 0; i < centerPoints.size() && found < 0; i++) {
                Point c = centerPoints.get(i);
                // The test is strictly less than. With clusterSize 100, points 60 px across and 80
                // px down are exactly 100 apart and stay in separate clusters.
                if (Math.hypot(c.x - point.x, c.y - point.y) < clusterSize) {
                    found = i;
                }
            }
            if (found < 0) {
                centers.add(latLng);
                centerPoints.add(point);
                clusters.add(new ArrayList<IndexActivityResult.DataBean.ListBean>());
                found = clusters.size() - 1;
            }
            clusters.get(found).add(item);
        }
        for (int i = 0; i < clusters.size(); i++) {
            List<IndexActivityResult.DataBean.ListBean> cluster = clusters.get(i);
            // An anchor of 0.5, 0.5 centres the icon on the cluster's position.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(centers.get(i));
            Bitmap icon = icon(cluster.size());
            // With no renderer, or a null drawable, the marker keeps the map's default icon.
            if (icon != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(icon));
            }
            markers.put(aMap.addMarker(options), cluster);
        }
    }

    private static LatLng position(IndexActivityResult.DataBean.ListBean item) {
        // Items with blank or unparseable coordinates get null here, so the clustering loop skips
        // them and they get no marker.
        if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 聚合点图标：ClusterRender 给的背景，多于一项时在中间写上数量
     */
    private Bitmap icon(int num) {
        if (clusterRender == null) {
            return null;
        }
        Drawable drawable = clusterRender.getDrawAble(num);
        if (drawable == null) {
            return null;
        }
        // Clamping to at least 1 keeps createBitmap from receiving a size of zero or less when the
        // drawable reports no intrinsic size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        if (num > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is a third of the icon height, for example 30 px for a 90 px icon.
            // Offsetting the baseline by half of descent plus ascent centres the digits
            // vertically.
            paint.setTextSize(height / 3f);
            canvas.drawText(String.valueOf(num), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
