/*
 * Adapts Retrofit's Callback into two hooks: onSuccess for a body whose flag is 0, and onThrowable
 * with a message for anything else.
 */
package com.obveren.ifsir.app;

import com.obveren.myutils.manager.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 针对Retrofit网络请求
 * 对请求结果进行了封装
 */
public  abstract  class BaseCallBack<T extends BaseResult> implements Callback<T> {
    /**
     * True by default; when true, the shared dialog is dismissed as soon as a response arrives,
     * while onFailure always dismisses it.
     */
    private boolean isDissDialog=true;

    public BaseCallBack(){

    }
    public BaseCallBack(boolean isDiss){
        this.isDissDialog=isDiss;
    }
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response==null){
            onThrowable("System Error!");
            return;
        }
        BaseResult body = response.body();
        if (isDissDialog){
            DialogManager.dimissDialog();
        }
        if (body==null){
            onThrowable("System Error!");
            return;
        }
        // Flag 0 means success; any other flag sends the body's own message to onThrowable, so
        // onSuccess only ever sees flag-0 results.
        if (body.getFlag()==0){
            onSuccess(response.body());
        }else{
            onThrowable(body.getMsg());
        }
    }
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onThrowable(t.getMessage());
        DialogManager.dimissDialog();
    }
    //数据请求成功
    public abstract void onSuccess(T data);

    //数据请求失败
    public abstract void onThrowable(String message);
}
