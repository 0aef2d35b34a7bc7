package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.downloadlib.impl.DownloadCacheSyncImpl;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's downloader: keeps the recorded downloads, found by url or id. The
 * first getInstance hands its context to DownloadComponentManager.
 */
public class Downloader {
    private static volatile Downloader instance;
    private final Map<String, DownloadInfo> infosByUrl = new ConcurrentHashMap<>();

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    DownloadComponentManager.setAppContext(context);
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public void registerDownloadCacheSyncListener(DownloadCacheSyncImpl listener) {
    }

    public void putDownloadInfo(DownloadInfo info) {
        infosByUrl.put(info.getUrl(), info);
    }

    /** Records carry no mime type, so only the url is matched. */
    public DownloadInfo getDownloadInfo(String url, String mimeType) {
        return url == null ? null : infosByUrl.get(url);
    }

    public DownloadInfo getDownloadInfo(long id) {
        for (DownloadInfo info : infosByUrl.values()) {
            if (info.getId() == id) {
                return info;
            }
        }
        return null;
    }
}
