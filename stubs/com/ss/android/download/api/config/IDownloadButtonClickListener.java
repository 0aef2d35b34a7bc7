package com.ss.android.download.api.config;

/** Stand-in for the ad SDK's download button click listener: a task keeps it; nothing calls a member of it. */
public interface IDownloadButtonClickListener {
}
