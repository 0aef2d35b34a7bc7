package com.ss.android.download.api.download;

/** Stand-in for the ad SDK's download controller: passed through to listeners; nothing calls a member of it. */
public interface DownloadController {
}
