/*
 * Loads a font from assets and writes it by reflection into the static Typeface field with the
 * given name, so later reads of that field in the process get the new font. Failures are logged
 * and leave the field unchanged.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 用 assets 里的字体替换 Typeface 的某个默认字体（DEFAULT、SERIF、SANS_SERIF、MONOSPACE 等静态字段）。
 */
public class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            replaceFont(staticTypefaceFieldName, regular);
        } catch (RuntimeException e) {
            // 字体文件不存在或无法读取时保留系统字体
            Log.e("FontsOverride", "font " + fontAssetName + " not loaded: " + e.getMessage());
        }
    }

    protected static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            // The name must match a field declared on Typeface itself, such as "MONOSPACE". An
            // unknown name is logged and skipped.
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontsOverride", "typeface " + staticTypefaceFieldName + " not replaced: " + e);
        }
    }
}
