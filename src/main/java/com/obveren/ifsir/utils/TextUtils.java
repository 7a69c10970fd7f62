/*
 * Holds string and typeface helpers. init has to run before getTyle2, because getTyle2 loads its
 * font from the stored context's assets on first use and caches it in tf2.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TextUtils {

    private static Context context;
    private static Typeface tf;
    private static Typeface tf2;


    // 判断字符串是否为null或空
    public static boolean isEmpty(CharSequence str) {
        // Null or zero length counts as empty; a whitespace-only string such as " " does not.
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    public static void init(Context context1){
        context=context1;
        getTyle();
        getTyle2();
    }
    //获取字体
    public static Typeface getTyle() {
        return Typeface.DEFAULT;
    }
    //获取字体
    public static Typeface getTyle2(){
        if(tf2==null) {
            tf2 = Typeface.createFromAsset(context.getAssets(), "fonts/HYQiHei-50S.otf");
        }
        return tf2;
    }
}
