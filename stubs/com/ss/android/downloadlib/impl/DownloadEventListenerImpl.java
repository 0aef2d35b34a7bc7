package com.ss.android.downloadlib.impl;

/** Stand-in for the ad SDK's download event listener, given to DownloadComponentManager; nothing calls a member of it. */
public class DownloadEventListenerImpl {
}
