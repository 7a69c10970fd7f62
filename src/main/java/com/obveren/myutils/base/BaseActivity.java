/*
 * Gives every page a fixed start-up order: register with ActivtyManager, run initVariables,
 * inflate the layout if setLayoutId returns non-zero, then run initViews. The page is unregistered
 * in onDestroy. IUserState is declared but not implemented here, so concrete pages must supply it.
 */
package com.obveren.myutils.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obveren.myutils.ActivtyManager;
import com.obveren.myutils.R;
import com.obveren.myutils.tool.Toaster;

/**
 * 页面基类：先 initVariables 读取参数，再加载 setLayoutId 的布局，最后 initViews 初始化控件。
 * 每个页面创建时登记到 ActivtyManager，销毁时移除。
 */
public abstract class BaseActivity extends AppCompatActivity implements IToaster, IUserState {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any subclass hook runs, so even a page whose initVariables throws is
        // listed.
        ActivtyManager.addActivity(this);
        initVariables();
        // 不重写 setLayoutId 的页面自己在 onCreate 里 setContentView
        if (setLayoutId() != 0) {
            // Asks setLayoutId a second time, so it should return the same value on each call.
            setContentView(setLayoutId());
        }
        initViews();
    }

    /**
     * 初始化变量（Intent 参数等），在加载布局之前调用
     */
    public abstract void initVariables();

    /**
     * @return 页面布局id，0 表示不由基类加载布局
     */
    protected int setLayoutId() {
        return 0;
    }

    /**
     * 初始化控件，在加载布局之后调用
     */
    public abstract void initViews();

    @Override
    public void showToast(String s) {
        new Toaster(this, s).showLoading();
    }

    /**
     * 设置标题栏（布局中 id 为 toolbar_title 的控件）的文字
     */
    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        ActivtyManager.finishAllActivity();
    }

    /**
     * 关闭所有该类的页面
     */
    public void finishActivity(Class<?> cls) {
        ActivtyManager.finishActivity(cls);
    }

    @Override
    protected void onDestroy() {
        ActivtyManager.removeActivity(this);
        super.onDestroy();
    }
}
