/*
 * Converts dip to whole pixels by screen density, and reports landscape as 1 and any other
 * orientation as 0.
 */
package com.baidu.platformsdk.obf;

import android.content.Context;
import android.content.res.Configuration;

public class DisplayUtil {

    /**
     * 1 in landscape, 0 in portrait.
     */
    public static int getScreenMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public static int dip2px(Context context, float dp) {
        // At density 1.5, 3dp gives 4.5, which Math.round turns into 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
