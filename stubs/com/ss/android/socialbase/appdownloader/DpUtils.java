package com.ss.android.socialbase.appdownloader;

import android.content.Context;

/** Stand-in for the ad SDK's dp helper: dp to pixels at the screen's density. */
public class DpUtils {

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
