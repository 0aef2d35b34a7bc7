package com.ss.android.download.api.download;

/** Stand-in for the ad SDK's download event config: passed through to listeners; nothing calls a member of it. */
public interface DownloadEventConfig {
}
