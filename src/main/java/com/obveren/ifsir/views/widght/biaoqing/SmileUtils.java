/*
 * Defines 126 tag strings of the form "[ee_n]" and renders them as small bitmaps of Unicode emoji.
 * indexOf is the shared parser: it checks a tag and returns its number, or 0 if invalid.
 * containsKey, getSmiledText2 and the name-based getDrawable all go through it. getSmiledText2
 * scans text for tags and covers each valid one with an ImageSpan, while the adapter path asks for
 * a drawable by bare name. Each drawable is drawn fresh on every call, 20 dp square.
 */
package com.obveren.ifsir.views.widght.biaoqing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：ee_1..ee_126 是插入文本的标签（ExpressionUtils 按字段名反射取用），
 * getSmiledText2 把文本里的标签显示成表情图。项目没有表情图片资源，
 * 表情图由 Unicode 表情字符画成：ee_1..ee_80 为 U+1F600 起的表情脸，ee_81..ee_126 为 U+1F400 起的动物。
 */
public class SmileUtils {

    /**
     * Each constant's value is its own name in brackets; the TAG pattern below matches exactly
     * that shape.
     */
    public static final String
            ee_1 = "[ee_1]", ee_2 = "[ee_2]", ee_3 = "[ee_3]", ee_4 = "[ee_4]", ee_5 = "[ee_5]", ee_6 = "[ee_6]",
            ee_7 = "[ee_7]", ee_8 = "[ee_8]", ee_9 = "[ee_9]", ee_10 = "[ee_10]", ee_11 = "[ee_11]", ee_12 = "[ee_12]",
            ee_13 = "[ee_13]", ee_14 = "[ee_14]", ee_15 = "[ee_15]", ee_16 = "[ee_16]", ee_17 = "[ee_17]", ee_18 = "[ee_18]",
            ee_19 = "[ee_19]", ee_20 = "[ee_20]", ee_21 = "[ee_21]", ee_22 = "[ee_22]", ee_23 = "[ee_23]", ee_24 = "[ee_24]",
            ee_25 = "[ee_25]", ee_26 = "[ee_26]", ee_27 = "[ee_27]", ee_28 = "[ee_28]", ee_29 = "[ee_29]", ee_30 = "[ee_30]",
            ee_31 = "[ee_31]", ee_32 = "[ee_32]", ee_33 = "[ee_33]", ee_34 = "[ee_34]", ee_35 = "[ee_35]", ee_36 = "[ee_36]",
            ee_37 = "[ee_37]", ee_38 = "[ee_38]", ee_39 = "[ee_39]", ee_40 = "[ee_40]", ee_41 = "[ee_41]", ee_42 = "[ee_42]",
            ee_43 = "[ee_43]", ee_44 = "[ee_44]", ee_45 = "[ee_45]", ee_46 = "[ee_46]", ee_47 = "[ee_47]", ee_48 = "[ee_48]",
            ee_49 = "[ee_49]", ee_50 = "[ee_50]", ee_51 = "[ee_51]", ee_52 = "[ee_52]", ee_53 = "[ee_53]", ee_54 = "[ee_54]",
            ee_55 = "[ee_55]", ee_56 = "[ee_56]", ee_57 = "[ee_57]", ee_58 = "[ee_58]", ee_59 = "[ee_59]", ee_60 = "[ee_60]",
            ee_61 = "[ee_61]", ee_62 = "[ee_62]", ee_63 = "[ee_63]", ee_64 = "[ee_64]", ee_65 = "[ee_65]", ee_66 = "[ee_66]",
            ee_67 = "[ee_67]", ee_68 = "[ee_68]", ee_69 = "[ee_69]", ee_70 = "[ee_70]", ee_71 = "[ee_71]", ee_72 = "[ee_72]",
            ee_73 = "[ee_73]", ee_74 = "[ee_74]", ee_75 = "[ee_75]", ee_76 = "[ee_76]", ee_77 = "[ee_77]", ee_78 = "[ee_78]",
            ee_79 = "[ee_79]", ee_80 = "[ee_80]", ee_81 = "[ee_81]", ee_82 = "[ee_82]", ee_83 = "[ee_83]", ee_84 = "[ee_84]",
            ee_85 = "[ee_85]", ee_86 = "[ee_86]", ee_87 = "[ee_87]", ee_88 = "[ee_88]", ee_89 = "[ee_89]", ee_90 = "[ee_90]",
            ee_91 = "[ee_91]", ee_92 = "[ee_92]", ee_93 = "[ee_93]", ee_94 = "[ee_94]", ee_95 = "[ee_95]", ee_96 = "[ee_96]",
            ee_97 = "[ee_97]", ee_98 = "[ee_98]", ee_99 = "[ee_99]", ee_100 = "[ee_100]", ee_101 = "[ee_101]", ee_102 = "[ee_102]",
            ee_103 = "[ee_103]", ee_104 = "[ee_104]", ee_105 = "[ee_105]", ee_106 = "[ee_106]", ee_107 = "[ee_107]", ee_108 = "[ee_108]",
            ee_109 = "[ee_109]", ee_110 = "[ee_110]", ee_111 = "[ee_111]", ee_112 = "[ee_112]", ee_113 = "[ee_113]", ee_114 = "[ee_114]",
            ee_115 = "[ee_115]", ee_116 = "[ee_116]", ee_117 = "[ee_117]", ee_118 = "[ee_118]", ee_119 = "[ee_119]", ee_120 = "[ee_120]",
            ee_121 = "[ee_121]", ee_122 = "[ee_122]", ee_123 = "[ee_123]", ee_124 = "[ee_124]", ee_125 = "[ee_125]", ee_126 = "[ee_126]";

    /**
     * Highest accepted tag number, matching ee_126 above.
     */
    private static final int COUNT = 126;
    /**
     * Matches "[ee_", one or more digits, then "]"; group 1 holds the digits.
     */
    private static final Pattern TAG = Pattern.compile("\\[ee_(\\d+)]");

    /** 标签在 1..126 内时返回其序号，否则返回 0。 */
    private static int indexOf(String tag) {
        Matcher m = TAG.matcher(tag);
        // matches() needs the whole string to be one tag. Rejecting more than three digits keeps
        // parseInt from overflowing on long digit runs. For example, "[ee_007]" gives 7,
        // "[ee_200]" gives 0 because 200 > 126, and "[ee_0]" gives 0, the same as not found.
        if (!m.matches() || m.group(1).length() > 3) return 0;
        int n = Integer.parseInt(m.group(1));
        return n <= COUNT ? n : 0;
    }

    public static boolean containsKey(String key) {
        return indexOf(key) != 0;
    }

    /** 把文本中的表情标签换成等长的图片 span，文本本身不变。 */
    public static Spannable getSmiledText2(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text);
        Matcher m = TAG.matcher(text);
        // find() walks left to right without overlap; a match outside 1..126 stays as plain text.
        while (m.find()) {
            int n = indexOf(m.group());
            if (n != 0) {
                // The span covers the whole tag, so the characters stay in the text but display as
                // one image. The exclusive flags keep text typed at either edge out of the span.
                spannable.setSpan(new ImageSpan(getDrawable(context, n), ImageSpan.ALIGN_BOTTOM),
                        m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** 资源名 "ee_n" 对应的表情图。 */
    static Drawable getDrawable(Context context, String name) {
        // Wraps the bare name in brackets so it goes through the same tag check; for example,
        // "ee_5" becomes "[ee_5]", index 5.
        return getDrawable(context, indexOf("[" + name + "]"));
    }

    private static Drawable getDrawable(Context context, int n) {
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Numbers 1..80 count up from 0x1F600 and 81..126 from 0x1F400; for example, 80 gives
        // 0x1F64F, 81 gives 0x1F400 and 126 gives 0x1F42D. toChars builds the surrogate pair these
        // code points need.
        String emoji = new String(Character.toChars(n <= 80 ? 0x1F600 + n - 1 : 0x1F400 + n - 81));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text at 80% of the box leaves a margin around the glyph.
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline at (size - ascent - descent) / 2 centres the glyph vertically, since ascent
        // is negative. For example, with size 40, ascent -30 and descent 8, the baseline is 31 and
        // the glyph spans 1..39.
        new Canvas(bitmap).drawText(emoji, size / 2f, (size - fm.ascent - fm.descent) / 2f, paint);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // ImageSpan reads these bounds as the image size.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
