/*
 * Holds app-wide state kept in memory: the user, home configuration, city list, apply list,
 * location, a version label and the code-send countdown. Most getters never return null. When a
 * field is unset, they hand back a fresh empty object that is not stored, so edits made to it are
 * lost unless it is passed to the matching setter. The city list getter is the exception and can
 * return null.
 */
package com.obveren.ifsir.cache;

import android.text.TextUtils;

import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.bean.WchatBean;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.domain.result.CityListResults;

public class CaCheBean {
    //新完善用户信息参数
    private WchatBean wchatBean;
    //首页配置信息
    private IndexBean indexBean;
    //城市
    private CityListResults citylistBean;
    /**
     * CaCheUtils.clear resets this to null together with userBean.
     */
    private ApplylistActivityResult applylistBean;
    //当前用户信息
    private UserBean userBean;


    //定位信息
    private LatLonBean latlonBean;
    //验证码发送倒计时
    private int sendCode=60;


    /**
     * Version label. When it is null or empty, getNumber reports a fixed default instead.
     */
    private String number;

    public String getNumber() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields the default
        // label.
        if(TextUtils.isEmpty(number)){
            return "V1.0.0";
        }else {
            return number;
        }
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public WchatBean getWchatBean() {
        if(wchatBean==null){
            // The new instance is not assigned to the field, so on an unset cache each call
            // returns a different object.
            return new WchatBean();
        }else {
            return wchatBean;
        }
    }

    public void setWchatBean(WchatBean wchatBean) {
        this.wchatBean = wchatBean;
    }

    public IndexBean getIndexBean() {
        if(indexBean==null){
            return new IndexBean();
        }else {
            return indexBean;
        }
    }

    public void setIndexBean(IndexBean indexBean) {
        this.indexBean = indexBean;
    }

    public CityListResults getCitylistBean() {
        // Unlike the other object getters, this returns null when no list has been set, so callers
        // must check.
        return citylistBean;
    }

    public void setCitylistBean(CityListResults citylistBean) {
        this.citylistBean = citylistBean;
    }

    public ApplylistActivityResult getApplylistBean() {
        if(applylistBean==null){
            return new ApplylistActivityResult();
        }else {
            return applylistBean;
        }
    }

    public void setApplylistBean(ApplylistActivityResult applylistBean) {
        this.applylistBean = applylistBean;
    }

    public LatLonBean getLatlonBean() {
        if(latlonBean==null){
            return new LatLonBean();
        }
        return latlonBean;
    }

    public void setLatlonBean(LatLonBean latlonBean) {
        this.latlonBean = latlonBean;
    }

    public int getSendCode() {
        return sendCode;
    }

    public void setSendCode(int sendCode) {
        this.sendCode = sendCode;
    }

    public UserBean getUserBean() {
        if(userBean==null){
            return new UserBean();
        }else {
            return userBean;
        }
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
