/*
 * Checks that DoubleUtils.fromat shows amounts with two decimals when its flag is false, and shows
 * null as 0.00.
 */
package com.obveren.ifsir.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DoubleUtilsTest {

    @Test
    public void amountsShowTwoDecimalsOrTheShortRoundedForm() {
        assertEquals("0.50", DoubleUtils.fromat(0.5, false));
        assertEquals("0.00", DoubleUtils.fromat(null, false));
        assertEquals("1234.50", DoubleUtils.fromat(1234.5, false));
        // With the flag true, 2.50 loses its trailing zero and 3.456 rounds up to 3.46.
        assertEquals("2.5", DoubleUtils.fromat(2.50, true));
        assertEquals("3.46", DoubleUtils.fromat(3.456, true));
    }
}
