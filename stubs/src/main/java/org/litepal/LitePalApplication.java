// Stand-in for LitePal's LitePalApplication (org.litepal): the app's Application base; initialize(Context) keeps the
// application context that getContext() returns.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
