package com.ss.android.downloadlib;

import com.ss.android.download.api.DownloadHandler;

/** Stand-in for the ad SDK's default download handler, used when no provider takes an app id. */
public class DownloadHandlerImpl implements DownloadHandler {
}
