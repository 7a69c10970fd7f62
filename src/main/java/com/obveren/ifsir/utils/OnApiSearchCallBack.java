package com.obveren.ifsir.utils;

public interface OnApiSearchCallBack{
        void onSuccess(Object apiResultBean);
    }
