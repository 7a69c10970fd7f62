package com.obveren.ifsir.utils;

import com.obveren.ifsir.domain.result.MyFollowResult;

public interface OnFollowCallBack {
        void onSuccess(MyFollowResult apiResultBean);
        void onError();
    }
