/*
 * TextWatcher that rewrites the EditText after every edit so its content stays a valid integer or
 * decimal string. When it rewrites, it moves the cursor to the end.
 */
package com.obveren.ifsir.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入框的限制：integer 只能输入整数；decimal 只能有一个小数点，小数点后最多 decimalDigits 位，
 * 以小数点开头时补 0，整数部分不能以多余的 0 开头。
 */
public class DecimalInputTextWatcher implements TextWatcher {
    public enum Type {integer, decimal}

    private final Type type;
    private final int decimalDigits;
    private final EditText editText;

    public DecimalInputTextWatcher(Type type, int decimalDigits, EditText editText) {
        this.type = type;
        this.decimalDigits = decimalDigits;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String result = text;
        int dot = text.indexOf('.');
        if (type == Type.integer) {
            result = text.replace(".", "");
        } else if (dot >= 0) {
            // Everything after the first dot, with any further dots removed, becomes the fraction,
            // cut to decimalDigits. For example, with 2 digits "1.2.345" gives "1.2345", which is
            // cut to "1.23".
            String decimals = text.substring(dot + 1).replace(".", "");
            if (decimals.length() > decimalDigits) {
                decimals = decimals.substring(0, decimalDigits);
            }
            // A leading dot gets a 0 prefix, so ".5" becomes "0.5".
            result = (dot == 0 ? "0" : text.substring(0, dot)) + "." + decimals;
        }
        // 整数部分去掉开头多余的 0，如 "012" 变成 "12"，"00.5" 变成 "0.5"
        while (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            result = result.substring(1);
        }
        // Replacing only when the text changed matters because replace fires afterTextChanged
        // again. That second pass finds nothing to change, so the recursion stops.
        if (!result.equals(text)) {
            s.replace(0, s.length(), result);
            editText.setSelection(s.length());
        }
    }
}
