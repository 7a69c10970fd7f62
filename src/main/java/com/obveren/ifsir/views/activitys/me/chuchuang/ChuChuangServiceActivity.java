package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.content.Context;
import android.content.Intent;

/**
 * 橱窗订单页（侧边栏、推送 13/14、系统通知打开）：与 OrderManagerActivity 相同的“卖出/买入”两个
 * ChuChuangServiceFragment 页签，布局、绑定和 CCTYPE_CREATE / CCTYPE_CANYU 都沿用它，只是打开的是本类。
 */
public class ChuChuangServiceActivity extends OrderManagerActivity {

    public static void start(Context context, int intentType) {
        Intent starter = new Intent(context, ChuChuangServiceActivity.class);
        starter.putExtra("intentType", intentType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }
}
