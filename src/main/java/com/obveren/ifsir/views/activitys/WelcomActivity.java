/*
 * Welcome screen that requests the app's permissions and, once they are granted, opens
 * MainActivity and closes itself. When started by an ACTION_VIEW intent with a data URI, it copies
 * the URI's query values into the CustomApplication returned by CaCheUtils.init, so that later
 * screens can read them. A denied request is made again.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.manager.authority.AuthorityActivity;
import com.obveren.ifsir.manager.authority.AuthorityManager;
import com.obveren.ifsir.manager.authority.AuthorityType;

import java.util.HashMap;

public class WelcomActivity extends AuthorityActivity implements AuthorityManager.OnAuthorityListener {
    AuthorityManager manager;

    @Override
    protected int setLayoutId() {
        //4.4以上设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // ORing with the current flags adds the translucent status flag and keeps any flags
            // already on the window.
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    layoutParams.flags);
        }
        return R.layout.activity_welcom;
    }

    @Override
    public void initViews() {
        manager = new AuthorityManager(this);
        // Both permission callbacks below end in goToMain; the link data is stored right after the
        // request is made.
        manager.reqestAll(this);
        initH5Start();
    }

    @Override
    public void initVariables() {

    }

    /**
     * 开启H5通过隐式跳转的活动
     */
    private void initH5Start() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");  //活动类型
                String id = uri.getQueryParameter("id");
                CustomApplication customApplication = CaCheUtils.init(this);
                // Only type "2" carries extra fields; getQueryParameter gives null for an absent
                // key, so a missing title, pnum or bnum is stored as a null value.
                if ("2".equals(type)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", uri.getQueryParameter("title"));
                    map.put("pnum", uri.getQueryParameter("pnum"));
                    map.put("bnum", uri.getQueryParameter("bnum"));
                    customApplication.setObj(map);
                }
                // The flag, id and type are set for every ACTION_VIEW intent that has a URI, even
                // when type or id is absent and so null.
                customApplication.setH5Start(true);
                customApplication.setId(id);
                customApplication.setType(type);
            }
        }
    }

    private void goToMain() {
        enterMainPage();
    }


    /**
     * 进入主页并关闭欢迎页
     */
    private void enterMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        finishActivity(WelcomActivity.class);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, boolean isDenied) {
        // Only results for AuthorityType.ALL are handled; each denial starts the same request
        // again, so this screen stays open until isDenied is false.
        if (requestCode == AuthorityType.ALL) {
            if (!isDenied) {
                goToMain();
            } else {
                manager.reqestAll(this);
            }
        }
    }


    @Override
    public void onAuthoritySuccess() {
        goToMain();
    }
}
