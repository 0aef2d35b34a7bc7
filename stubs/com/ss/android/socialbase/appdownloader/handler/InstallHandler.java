package com.ss.android.socialbase.appdownloader.handler;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the ad SDK's install handler contract, which the install chain and its handlers implement. */
public interface InstallHandler {

    void handle(DownloadInfo downloadInfo, InstallCallback callback);
}
