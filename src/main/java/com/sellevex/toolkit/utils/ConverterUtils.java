/*
 * Converts between dp and px with the display density, rounding to the nearest value. At density
 * 2.75, 10 dp gives 27.5, rounded to 28 px, and 28 px gives back 10 dp.
 */
package com.sellevex.toolkit.utils;

import android.content.Context;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2Dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
