/*
 * Static factories that wrap an Activity or a Fragment in a new FloatUtils, building a fresh
 * instance on each call.
 */
package com.obveren.ifsir.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obveren.ifsir.utils.FloatUtils;

public class DragFloatManager {

    public static FloatUtils init(Activity act){
        return new FloatUtils(act);
    }

    public static FloatUtils init(Fragment fragment){
        return new FloatUtils(fragment);
    }



}
