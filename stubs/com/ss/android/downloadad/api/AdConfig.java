package com.ss.android.downloadad.api;

/** Stand-in for the ad SDK's ad config type: AppDownloadManager caches one; nothing calls a member of it. */
public interface AdConfig {
}
