package com.ss.android.downloadlib.addownload;

/** Stand-in for the ad SDK's ad download task: the kind of DownloadTask that DownloadTaskManager creates and findAdTask returns. */
public class AdDownloadTask extends DownloadTask {
}
