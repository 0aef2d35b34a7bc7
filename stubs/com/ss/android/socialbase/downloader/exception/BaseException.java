package com.ss.android.socialbase.downloader.exception;

/** Stand-in for the ad SDK's download failure, passed to DownloadListener.onDownloadFailed. */
public class BaseException extends Exception {
}
