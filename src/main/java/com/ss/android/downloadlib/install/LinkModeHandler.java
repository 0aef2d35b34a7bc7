/*
 * Copies the link mode from the download's ad model onto the DownloadInfo, leaving it unchanged
 * when either is null, then continues at once whenever a callback is given, so this step never
 * waits.
 */
package com.ss.android.downloadlib.install;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.socialbase.appdownloader.handler.InstallCallback;
import com.ss.android.socialbase.appdownloader.handler.InstallHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Link模式
 */
public class LinkModeHandler implements InstallHandler {
    @Override
    public void handle(DownloadInfo downloadInfo, InstallCallback callback) {
        if (downloadInfo != null) {
            AdInfoModel model = ModelManager.getInstance().getModel(downloadInfo);
            if (model != null) {
                downloadInfo.setLinkMode(model.getLinkMode());
            }
        }
        if (callback != null) {
            callback.onContinue();
        }
    }
}
