/*
 * Checks that the card's navigate button either offers installed map apps or tells the user none
 * is found. The second test reads the project's manifest to confirm the queried packages, installs
 * two of them in Robolectric's package manager, and picks one in the home fragment's picker. It
 * then checks the destination in the route URI that was started.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.index.HomeFragment;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.robolectric.shadows.ShadowToast;

/**
 * "navigate" on a card hands the place to a map app; without one the user is told so. The manifest queries the
 * map apps' packages, which Android 11 and later show an app only then.
 */
public class NavigateTest extends ServerTest {

    /**
     * No map package is installed here, so the tap ends in the toast and no activity is started.
     */
    @Test
    public void withoutMapAppTheUserIsTold() throws Exception {
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        Wall.tap(main, R.id.btn_start_location);
        assertEquals("未找到相关应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void chosenMapAppGetsTheRouteToTheCardsPlace() throws Exception {
        // Reads every package element of the manifest, from a path relative to the module's
        // working directory.
        NodeList queried = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"))
                .getElementsByTagName("package");
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < queried.getLength(); i++) packages.add(((Element) queried.item(i)).getAttribute("android:name"));
        // containsAll lets the manifest query more packages than these three.
        assertTrue(packages.containsAll(List.of("com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map")));
        // Two of the three queried packages are installed, so the picker has entries to choose
        // between.
        for (String app : new String[]{"com.autonavi.minimap", "com.tencent.map"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        assertEquals("校园写真跟拍一小时", Wall.title(main).toString());
        Wall.tap(main, R.id.btn_start_location);
        // Idling lets the dialog fragment's transaction run before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker sits in HomeFragment's child fragment manager under the tag "map", not in the
        // activity's manager.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        DialogFragment picker = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("map");
        TestHost.click(Wall.text(picker.getDialog().getWindow().getDecorView(), "高德地图"));
        Intent route = shadowOf(main).getNextStartedActivity();
        Uri uri = route.getData();
        assertEquals("androidamap", uri.getScheme());
        // Coordinates are compared as strings, so their four-decimal formatting, trailing zero
        // included, is part of what is checked.
        assertEquals("30.6570", uri.getQueryParameter("dlat"));
        assertEquals("104.0832", uri.getQueryParameter("dlon"));
        assertEquals("锦江区", uri.getQueryParameter("dname"));
    }
}
