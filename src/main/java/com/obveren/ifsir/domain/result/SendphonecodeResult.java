package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * user/sendphonecode 的返回结果。
 */
public class SendphonecodeResult extends BaseResult {
}
