package com.ss.android.downloadlib.impl;

import android.content.Context;

/** Stand-in for the ad SDK's downloader settings given to AppDownloaderCore.init; settings live in GlobalInfo here. */
public class DownloadSettingsImpl {

    public DownloadSettingsImpl(Context context) {
    }
}
