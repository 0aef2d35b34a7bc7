package com.ss.android.download.api.download;

/** Stand-in for the ad SDK's status listener: a bound task keeps it by download id; nothing calls a member of it. */
public interface DownloadStatusChangeListener {
}
