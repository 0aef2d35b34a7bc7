package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.downloadlib.AppStatusDepend;
import com.ss.android.downloadlib.addownload.AppDownloadHandler;
import com.ss.android.downloadlib.impl.DownloadCacheSyncImpl;
import com.ss.android.downloadlib.impl.DownloadDependImpl;
import com.ss.android.downloadlib.impl.DownloadSettingsImpl;
import com.ss.android.socialbase.appdownloader.handler.InstallHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Stand-in for the ad SDK's app downloader core: finds downloads by id in the Downloader. Its own
 * notification and install work is not rebuilt, so what it is configured with is not used.
 */
public class AppDownloaderCore {
    private static final AppDownloaderCore INSTANCE = new AppDownloaderCore();

    public static AppDownloaderCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configName, DownloadDependImpl depend, DownloadSettingsImpl settings, AppStatusDepend appStatusDepend) {
    }

    public void registerListener(DownloadCacheSyncImpl listener) {
    }

    public void setDownloadHandler(AppDownloadHandler handler) {
    }

    public void setInstallHandler(InstallHandler handler) {
    }

    /** The download recorded under this numeric id, or null. */
    public DownloadInfo getDownloadInfo(Context context, String downloadId) {
        try {
            return Downloader.getInstance(context).getDownloadInfo(Long.parseLong(downloadId));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }
}
