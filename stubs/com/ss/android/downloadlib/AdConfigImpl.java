package com.ss.android.downloadlib;

import com.ss.android.downloadad.api.AdConfig;

/** Stand-in for the ad SDK's ad config: the one shared instance. */
public class AdConfigImpl implements AdConfig {
    private static final AdConfigImpl INSTANCE = new AdConfigImpl();

    public static AdConfigImpl getInstance() {
        return INSTANCE;
    }
}
