/*
 * Install step that may show a confirmation and then an install guide before installation goes on.
 * handle wraps the chain's InstallCallback so that finishing this flow calls onContinue.
 * startInstallGuide looks up the ad model for the download and shows the confirmation through
 * TTDelegateActivity only when a model exists and InstallConfirmChecker says it is needed; only
 * after that confirmation finishes does it run handleInstallGuide. handleInstallGuide shows the
 * guide only when the rules report it both enabled and available, and otherwise finishes at once.
 */
package com.ss.android.downloadlib.install;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.guide.install.InstallGuideCallback;
import com.ss.android.downloadlib.installcheck.InstallConfirmChecker;
import com.ss.android.downloadlib.installcheck.InstallGuideLauncher;
import com.ss.android.downloadlib.installcheck.InstallGuideRules;
import com.ss.android.socialbase.appdownloader.handler.InstallCallback;
import com.ss.android.socialbase.appdownloader.handler.InstallHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 验证是否需要弹窗的具体类
 */
public class InstallGuideHandler implements InstallHandler {
    /**
     * Fetches the model itself, so both the direct path and the after-confirmation path pass only
     * the DownloadInfo.
     */
    private void handleInstallGuide(DownloadInfo downloadInfo, final InstallGuideCallback callback) {
        AdInfoModel model = ModelManager.getInstance().getModel(downloadInfo);
        boolean guideEnabled = InstallGuideRules.isGuideEnabled(model);
        boolean guideAvailable = InstallGuideRules.isGuideAvailable(model);
        if (guideEnabled && guideAvailable) {
            InstallGuideLauncher.showGuide(model, new InstallGuideCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        } else {
            callback.onFinish();
        }
    }

    @Override
    public void handle(final DownloadInfo downloadInfo, final InstallCallback callback) {
        startInstallGuide(downloadInfo, new InstallGuideCallback() {
            @Override
            public void onFinish() {
                callback.onContinue();
            }
        });
    }

    public void startInstallGuide(final DownloadInfo downloadInfo, final InstallGuideCallback callback) {
        final AdInfoModel model = ModelManager.getInstance().getModel(downloadInfo);
        // A null model skips the confirmation and goes straight to the guide check.
        if (model == null || !InstallConfirmChecker.needsConfirm(model)) {
            handleInstallGuide(downloadInfo, callback);
        } else {
            TTDelegateActivity.showInstallConfirm(model, new InstallGuideCallback() {
                @Override
                public void onFinish() {
                    handleInstallGuide(downloadInfo, callback);
                }
            });
        }
    }
}
