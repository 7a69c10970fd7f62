package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * activity/apply、activity/delete、activity/create、activity/edit 的返回结果。
 */
public class CreateActivityResult extends BaseResult {
}
