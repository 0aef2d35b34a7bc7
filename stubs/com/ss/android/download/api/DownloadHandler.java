package com.ss.android.download.api;

/** Stand-in for the ad SDK's download handler type: a handler that AppDownloadManager hands out; nothing calls a member of it. */
public interface DownloadHandler {
}
