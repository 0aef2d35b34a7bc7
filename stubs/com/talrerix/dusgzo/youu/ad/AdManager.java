package com.talrerix.dusgzo.youu.ad;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the ad network's manager. The ad network is not rebuilt here: it is started with
 * the application and attached to the home screen, and loads and shows no ad.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void attach(Activity activity) {
    }

    public void load(boolean preload) {
    }
}
