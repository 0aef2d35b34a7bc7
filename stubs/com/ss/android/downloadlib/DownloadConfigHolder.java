package com.ss.android.downloadlib;

import com.ss.android.download.api.config.DownloadHandlerProvider;

/** Stand-in for the ad SDK's config holder: keeps the host's download handler provider, if it set one. */
public class DownloadConfigHolder {
    private static final DownloadConfigHolder INSTANCE = new DownloadConfigHolder();
    private volatile DownloadHandlerProvider handlerProvider;

    public static DownloadConfigHolder getInstance() {
        return INSTANCE;
    }

    public DownloadHandlerProvider getHandlerProvider() {
        return handlerProvider;
    }

    public void setHandlerProvider(DownloadHandlerProvider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }
}
