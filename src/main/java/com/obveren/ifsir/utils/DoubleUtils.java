package com.obveren.ifsir.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DoubleUtils {
    /**
     * null counts as 0. With params true, 2.50 gives "2.5". Otherwise there are always two
     * decimals, so 0.5 gives "0.50".
     */
    public static String fromat(Double aDouble,boolean params) {
        Double value;
        if (aDouble == null){
            value = 0.00;
        }else {
            value = aDouble;
        }
        if (params){
            BigDecimal b = BigDecimal.valueOf(value);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return f1 + "";
        }
        String style = "#.00";
        DecimalFormat format = new DecimalFormat(style);
        String result = format.format(value);
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }
}
