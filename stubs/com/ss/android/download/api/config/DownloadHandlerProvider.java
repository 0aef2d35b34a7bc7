package com.ss.android.download.api.config;

import com.ss.android.download.api.DownloadHandler;

/** Stand-in for the ad SDK's handler provider: the host's own download handlers, per app id. */
public interface DownloadHandlerProvider {

    boolean canHandle(String appId);

    DownloadHandler getHandler(String appId);
}
