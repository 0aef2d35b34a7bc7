package com.ss.android.downloadlib.impl;

/** Stand-in for the ad SDK's cache sync listener, registered with AppDownloaderCore and Downloader; nothing calls a member of it. */
public class DownloadCacheSyncImpl {
}
