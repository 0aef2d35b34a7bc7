package com.talrerix.dusgzo.youu.ad;

import android.widget.FrameLayout;

import com.talrerix.dusgzo.youu.base.BaseFragment;

/**
 * A tab that may show ads. No ad network is built in (see AdManager), so an ad closes as soon as
 * it is asked for and feed containers stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void initView() {
        initViews();
    }

    protected abstract void initViews();

    /** Shows an interstitial ad; the tab's pending action runs in onAdClosed. */
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void loadAd(FrameLayout container) {
    }
}
