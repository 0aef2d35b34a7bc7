package com.talrerix.dusgzo.youu.ad;

import android.view.ViewGroup;

import com.talrerix.dusgzo.youu.base.BaseActivity;

/**
 * A screen that may show ads. No ad network is built in (see AdManager), so an ad closes as soon
 * as it is asked for and banner containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /** Shows an interstitial ad; the screen's action waits in onAdClosed. */
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBanner(ViewGroup container) {
    }

    protected void showBanners(ViewGroup top, ViewGroup bottom) {
    }
}
