package com.talrerix.dusgzo.youu.util;

import com.talrerix.dusgzo.youu.App;
import com.talrerix.dusgzo.youu.ad.AdManager;

/**
 * Starts the ad layer with the application.
 */
public class AppInitializer {

    public static void init(App app) {
        AdManager.getInstance().init(app);
    }
}
