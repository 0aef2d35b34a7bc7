package com.ss.android.downloadlib;

/** Stand-in for the ad SDK's app status callbacks given to AppDownloaderCore; nothing calls a member of it. */
public class AppStatusDepend {
}
