package com.obveren.ifsir.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DoubleUtils {
    /**
     * null counts as 0. With trimZeros true, 2.50 gives "2.5". Otherwise there are always two
     * decimals, so 0.5 gives "0.50".
     */
    public static String fromat(Double aDouble,boolean trimZeros) {
        Double value;
        if (aDouble == null){
            value = 0.00;
        }else {
            value = aDouble;
        }
        if (trimZeros){
            return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        }
        DecimalFormat format = new DecimalFormat("#.00");
        String result = format.format(value);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }
}
