package com.ss.android.download.api.download;

/** Stand-in for the ad SDK's download model: what is to be downloaded, named by its url. */
public interface DownloadModel {

    String getDownloadUrl();
}
