/*
 * Sends runtime permission requests from a held Activity, each tagged with an AuthorityType code
 * so AuthorityActivity can interpret the answer. The single-group methods return this for chaining
 * and report nothing themselves. reqestAll either calls its listener at once when everything is
 * already granted, or shows the system prompt.
 */
package com.obveren.ifsir.manager.authority;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AuthorityManager {


    /**
     * Activity that issues the requests; the platform reports answers to this activity's
     * onRequestPermissionsResult.
     */
    private Activity context;
    public AuthorityManager(Activity context) {
        this.context = context;
    }


    /**
     * Asks for fine and coarse location under the LOCATION code; the answer arrives asynchronously
     * in the activity, not from this call.
     */
    public AuthorityManager requestLocation(){
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, AuthorityType.LOCATION);
        return this;
    }

    /**
     * Camera request under the CAMERA code, handled the same way as location.
     */
    public AuthorityManager requestCamera(){
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.CAMERA,
        }, AuthorityType.CAMERA);
        return this;
    }

    public AuthorityManager requestRecord(){
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.RECORD_AUDIO,
        }, AuthorityType.RECORD);
        return this;
    }

    public AuthorityManager requestStorage(){
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, AuthorityType.STORAGE);
        return this;
    }

    /**
     * Checks seven permissions: camera, both location levels, storage read and write, audio
     * recording and phone calls. The listener covers only the case where all of them are already
     * granted.
     */
    public void reqestAll( OnAuthorityListener listener){
        String [] perssions;
        List<String> denierd = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            perssions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CALL_PHONE,
            };
        } else {
            perssions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CALL_PHONE,
            };
        }

        // Collects every permission not yet granted; denierd is used only for its size.
        for (int i = 0; i < perssions.length; i++) {
            if(ContextCompat.checkSelfPermission(context, perssions[i]) != PackageManager.PERMISSION_GRANTED){
                denierd.add(perssions[i]);
            }
        }
        // If even one is missing, the full list is requested under ALL, already granted ones
        // included. The outcome goes to the activity's onRequestPermissionsResult, and the
        // listener is not called.
        if(denierd.size() > 0){
            ActivityCompat.requestPermissions(context, perssions, AuthorityType.ALL);
        }else{
            // With everything granted, the listener fires synchronously before reqestAll returns.
            listener.onAuthoritySuccess();
        }
    }


    /**
     * Called only when reqestAll finds all of its permissions already granted.
     */
    public interface OnAuthorityListener{
        void onAuthoritySuccess();

    }


}
