/*
 * Supplies login and token state for activities built on BaseActivity. Both values are read and
 * written through Remember's persisted key-value store, under keys from ConstantValues.
 */
package com.obveren.myutils.base.custom;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.BaseActivity;
import com.obveren.myutils.constant.ConstantValues;

public abstract class CustomBaseActivity extends BaseActivity {
    @Override
    public boolean isLogined() {
        // Defaults to false until setLogined has stored true under the same key.
        return Remember.getBoolean(ConstantValues.LOGIN_STATUS, false);
    }

    @Override
    public Object getUserInfo() {
        return null;
    }

    @Override
    public void setUserInfo(Object o) {

    }

    @Override
    public String getToken() {
        // Returns an empty string when no token has been stored yet.
        return Remember.getString(ConstantValues.TOKEN_VALUE, "");
    }

    public void setToken(String token) {
        // Overwrites any earlier token, and CustomBaseFragment reads it back through the same key.
        Remember.putString(ConstantValues.TOKEN_VALUE, token);
    }

    public void setLogined() {
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
