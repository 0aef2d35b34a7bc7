package com.ss.android.downloadlib.activity;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.guide.install.InstallGuideCallback;

/** Stand-in for the ad SDK's install confirm screen: no screen is shown, it goes straight on to the callback. */
public class TTDelegateActivity {

    public static void showInstallConfirm(AdInfoModel model, InstallGuideCallback callback) {
        callback.onFinish();
    }
}
