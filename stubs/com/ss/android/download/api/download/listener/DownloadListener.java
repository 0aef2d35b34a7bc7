package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the ad SDK's download listener: what DownloadTaskManager tells on the main thread; override what you need. */
public interface DownloadListener {

    default void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig) {
    }

    default void onDownloadUpdate(DownloadInfo info) {
    }

    default void onDownloadFinished(DownloadInfo info, String path) {
    }

    default void onDownloadFailed(DownloadInfo info, BaseException e, String path) {
    }

    default void onDownloadStatus(DownloadInfo info, String status) {
    }
}
