/*
 * Gives fragments the same persisted login and token reads as CustomBaseActivity, using the same
 * Remember keys. It adds toast helpers that build a Toaster from the host activity, but it has no
 * setters for login or token state.
 */
package com.obveren.myutils.base.custom;

import androidx.fragment.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.IToaster;
import com.obveren.myutils.base.IUserState;
import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.tool.Toaster;

public class CustomBaseFragment extends Fragment implements IToaster, IUserState {
    @Override
    public void showToast(String s) {
        // getActivity returns null once the fragment is detached, so the toast is skipped instead
        // of dereferencing null.
        if (getActivity() == null) {
            return;
        }
        Toaster toaster = new Toaster(getActivity().getApplicationContext(), s);
        toaster.showLoading();
    }

    public void showToast(int id) {
        // Checked before getString, which needs the fragment to be attached.
        if (getActivity() == null) {
            return;
        }
        // Unlike the String overload, this passes the activity itself rather than its application
        // context.
        Toaster toaster = new Toaster(getActivity(), getString(id));
        toaster.showLoading();
    }

    @Override
    public boolean isLogined() {
        return Remember.getBoolean(ConstantValues.LOGIN_STATUS, false);
    }

    @Override
    public String getToken() {
        return Remember.getString(ConstantValues.TOKEN_VALUE, "");
    }

    @Override
    public Object getUserInfo() {
        return null;
    }

    @Override
    public void setUserInfo(Object o) {

    }
}
