/*
 * Formats amounts to at most two decimals with no trailing zeros, e.g. 9.5 as 9.5 and 10.0 as 10.
 */
package com.galderel.shoppingguide.util.format;

import java.text.DecimalFormat;

/**
 * 金额格式化：最多两位小数
 */
public final class PriceFormatUtil {
    private PriceFormatUtil() {
    }

    public static String format(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
