package com.ss.android.downloadlib;

import com.ss.android.downloadad.api.AdEventHandler;

/** Stand-in for the ad SDK's ad event handler: the one shared instance; ad events are not reported here. */
public class AdEventHandlerImpl implements AdEventHandler {
    private static final AdEventHandlerImpl INSTANCE = new AdEventHandlerImpl();

    public static AdEventHandlerImpl getInstance() {
        return INSTANCE;
    }
}
