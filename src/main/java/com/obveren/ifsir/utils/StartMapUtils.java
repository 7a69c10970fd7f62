/*
 * Opens a destination in an installed map app. start checks three fixed package names and launches
 * the only one found directly, or shows an MLocationFragment chooser when several are found and
 * launches whichever the user picks. Each launcher builds its app's URI from the bean's latitude,
 * longitude and encoded place name and starts it from the stored context, with launch failures
 * swallowed. The context and FragmentManager come from the constructor and are reused on every
 * call.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.obveren.ifsir.domain.bean.MLocationBean;
import com.obveren.ifsir.views.activitys.index.MLocationFragment;
import com.obveren.myutils.tool.Toaster;

import java.util.ArrayList;
import java.util.List;

public class StartMapUtils {
    /**
     * Used for every package check, toast and launch, including launches fired later from the
     * chooser callback.
     */
    private Context context;
    private FragmentManager manager;
    /**
     * Last chooser shown, kept so the next start call can close it before opening another.
     */
    private MLocationFragment fragment;

    //百度地图
    private void startBaidu(Context context, MLocationBean bean) {
        // Any exception, such as no activity matching the intent, is caught and ignored, so the
        // tap does nothing.
        try {
            // The place name goes through Uri.encode so spaces or & stay inside the name
            // parameter; the coordinates are inserted as given, comma-joined, with coord_type
            // gcj02.
            Uri uri = Uri.parse("baidumap://map/geocoder?location=" + bean.getLat() + "," + bean.getLon() + "&name=" + Uri.encode(bean.getPoi()) + "&coord_type=gcj02");
            Intent intent = new Intent();
            // Restricted to the bean's package, so only that app can receive the intent.
            intent.setPackage(bean.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    //高德地图
    private void startGaoDe(Context context, MLocationBean bean) {
        try {
            // The route destination is given as separate dlat and dlon values plus an encoded
            // dname.
            Uri uri = Uri.parse("androidamap://route?sourceApplication={如果先生}&dlat=" + bean.getLat() + "&dlon=" + bean.getLon() + "&dname=" + Uri.encode(bean.getPoi()) + "&dev=0&m=0&t=0");
            // ACTION_VIEW with the default category and no package, so any app that handles this
            // scheme may open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    //腾讯地图
    private void startTencent(Context context, MLocationBean bean) {
        try {
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(bean.getPoi()) + "&tocoord=" + bean.getLat() + "," + bean.getLon() + "&referer={如果先生}");//腾讯
            Intent intent = new Intent();
            // Neither an action nor a package is set, only the data URI.
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 requests basic package info; the names are copied into a list and searched, so
        // each call scans every installed package once, and a null result yields false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Checks the three packages in a fixed order, which is also the chooser's order; each bean
     * carries the same coordinates and place name.
     */
    private List<MLocationBean> isHaveMap(Context context, String lat, String lon, String poi) {
        List<MLocationBean> list = new ArrayList<>();
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            MLocationBean mLocationBean = new MLocationBean();
            mLocationBean.setPackageName("com.baidu.BaiduMap");
            mLocationBean.setName("百度地图");
            mLocationBean.setLat(lat);
            mLocationBean.setLon(lon);
            mLocationBean.setPoi(poi);
            list.add(mLocationBean);
        }
        if (isAvilible(context, "com.autonavi.minimap")) {
            MLocationBean mLocationBean = new MLocationBean();
            mLocationBean.setPackageName("com.autonavi.minimap");
            mLocationBean.setName("高德地图");
            mLocationBean.setLat(lat);
            mLocationBean.setLon(lon);
            mLocationBean.setPoi(poi);
            list.add(mLocationBean);
        }
        if (isAvilible(context, "com.tencent.map")) {
            MLocationBean mLocationBean = new MLocationBean();
            mLocationBean.setPackageName("com.tencent.map");
            mLocationBean.setName("腾讯地图");
            mLocationBean.setLat(lat);
            mLocationBean.setLon(lon);
            mLocationBean.setPoi(poi);
            list.add(mLocationBean);
        }
        return list;
    }

    public StartMapUtils(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * With no app found it shows the not-found toast; with one app, say com.tencent.map, it goes
     * straight to startTencent; with two or three it opens the chooser.
     */
    public void start(String lat, String lon, String poi) {
        List<MLocationBean> maps = isHaveMap(context, lat, lon, poi);
        if (maps.size() == 0) {
            Toaster.showToast(context, "未找到相关应用");
        } else if (maps.size() == 1) {
            //直接打开
            MLocationBean bean = maps.get(0);
            // The package name picks the launcher; a name outside the three matches no branch and
            // nothing opens.
            if (bean.getPackageName().equals("com.baidu.BaiduMap")) {
                startBaidu(context, bean);
            } else if (bean.getPackageName().equals("com.autonavi.minimap")) {
                startGaoDe(context, bean);
            } else if (bean.getPackageName().equals("com.tencent.map")) {
                startTencent(context, bean);
            }
        } else {
            // Dismissing the previous chooser first keeps at most one open for this instance.
            if (fragment != null) {
                fragment.dismiss();
            }
            //显示Fragment
            fragment = MLocationFragment.newInstance(maps);
            // The picked bean is dispatched with the same package test as the single-app case.
            fragment.setOnMLocationListener(new MLocationFragment.OnMLocationListener() {
                @Override
                public void onLocationClick(MLocationBean bean) {
                    if (bean.getPackageName().equals("com.baidu.BaiduMap")) {
                        startBaidu(context, bean);
                    } else if (bean.getPackageName().equals("com.autonavi.minimap")) {
                        startGaoDe(context, bean);
                    } else if (bean.getPackageName().equals("com.tencent.map")) {
                        startTencent(context, bean);
                    }
                }
            });
            // Shown with tag map through the manager given at construction.
            fragment.show(manager, "map");
        }
    }

}
