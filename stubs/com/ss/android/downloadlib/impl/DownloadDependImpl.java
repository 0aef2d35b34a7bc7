package com.ss.android.downloadlib.impl;

/** Stand-in for the ad SDK's app downloader depend, given to AppDownloaderCore.init; nothing calls a member of it. */
public class DownloadDependImpl {
}
