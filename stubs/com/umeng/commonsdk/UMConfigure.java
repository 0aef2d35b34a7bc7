package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK, an analytics service that is not rebuilt here: it is
 * given the app key and channel at start and sends nothing.
 */
public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }
}
