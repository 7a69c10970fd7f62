/*
 * Extends the JPush common service unchanged, inheriting all its behaviour.
 */
package com.obveren.ifsir.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
