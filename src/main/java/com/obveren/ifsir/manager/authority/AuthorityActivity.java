/*
 * Base activity that turns the platform's permission result arrays into one denied flag per
 * request code. It hands that flag to the subclass's abstract two-argument
 * onRequestPermissionsResult. Request codes come from AuthorityType.
 */
package com.obveren.ifsir.manager.authority;

import android.content.pm.PackageManager;

import com.obveren.myutils.base.custom.CustomBaseActivity;

public abstract class AuthorityActivity extends CustomBaseActivity {


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For ALL, one denied entry marks the whole batch denied; an empty result array counts as
        // not denied.
        if(requestCode == AuthorityType.ALL){
            boolean isdis = false;
            for (int i = 0; i < grantResults.length; i++) {
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    isdis = true;
                }
            }
            if(isdis){
                onRequestPermissionsResult(requestCode, true);
            }else{
                onRequestPermissionsResult(requestCode, false);
            }
        }else{
            // Other codes check only the first entry, so LOCATION is decided by fine location
            // alone; an empty array counts as denied.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                onRequestPermissionsResult(requestCode, false);
            }else{
                onRequestPermissionsResult(requestCode, true);
            }
        }
        // The framework method runs after the subclass callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * isDenied is true when the request counts as refused under the rules above.
     */
    public abstract void onRequestPermissionsResult(int requestCode, boolean isDenied);
}
