/*
 * Converts dp to pixels with the system display density, rounding to nearest: 9 dp at density 1.5
 * gives 14.
 */
package com.galderel.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
