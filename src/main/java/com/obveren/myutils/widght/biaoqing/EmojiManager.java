/*
 * Holds a static list of emoji strings. init fills it with each code point from U+1F600 to
 * U+1F64F, and getEmojis returns that same list object.
 */
package com.obveren.myutils.widght.biaoqing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情列表：系统字体自带的 Unicode 表情（U+1F600 到 U+1F64F 的表情符号），在 Application 中初始化
 */
public class EmojiManager {
    private static final List<String> emojis = new ArrayList<>();

    public static void init(Context context) {
        // Clearing first means a second init doesn't add duplicates.
        emojis.clear();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            // The range is 80 code points, each above U+FFFF, so every string is a two-char
            // surrogate pair.
            emojis.add(new String(Character.toChars(codePoint)));
        }
    }

    public static List<String> getEmojis() {
        return emojis;
    }
}
