package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * user/comments 的返回结果。
 */
public class MyCommentsResult extends BaseResult {
}
