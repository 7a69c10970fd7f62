/*
 * Gives static access to the one CaCheBean held by the application object. init resolves that
 * object from the first context passed and remembers it, and every later call reuses it.
 */
package com.obveren.ifsir.cache;

import android.content.Context;

import com.obveren.ifsir.app.CustomApplication;

public class CaCheUtils {
    private CaCheUtils() {
    }

    private static CustomApplication app;

    public static CustomApplication init(Context context) {

        // Only the first call resolves the application; contexts passed later are ignored.
        if (app == null) {
            app = (CustomApplication) context.getApplicationContext();
        }
        return app;
    }

    public static CaCheBean getCaChe(Context context) {
        CustomApplication app = init(context);
        if (app.getCaCheBean() == null) {
            // Returns a detached bean; call setCaChe to keep it.
            return new CaCheBean();
        } else {
            return app.getCaCheBean();
        }
    }

    public static void setCaChe(Context context, CaCheBean caCheBean) {
        init(context).setCaCheBean(caCheBean);
    }

    public static void clear(Context context) {
        CaCheBean caCheBean = init(context).getCaCheBean();
        if(caCheBean!=null){
            caCheBean.setUserBean(null);
            caCheBean.setApplylistBean(null);
        }
    }
}
