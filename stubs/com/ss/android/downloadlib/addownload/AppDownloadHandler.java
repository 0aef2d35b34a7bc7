package com.ss.android.downloadlib.addownload;

/** Stand-in for the ad SDK's app download handler given to AppDownloaderCore; nothing calls a member of it. */
public class AppDownloadHandler {
}
