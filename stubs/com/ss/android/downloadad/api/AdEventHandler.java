package com.ss.android.downloadad.api;

/** Stand-in for the ad SDK's ad event handler type: AppDownloadManager hands one out; nothing calls a member of it. */
public interface AdEventHandler {
}
