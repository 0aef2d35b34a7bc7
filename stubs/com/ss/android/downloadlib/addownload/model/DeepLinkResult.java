package com.ss.android.downloadlib.addownload.model;

/** Stand-in for the ad SDK's deep link result: whether the link was opened. */
public class DeepLinkResult {
    private final boolean opened;

    public DeepLinkResult(boolean opened) {
        this.opened = opened;
    }

    public boolean isOpened() {
        return opened;
    }
}
