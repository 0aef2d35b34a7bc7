package com.ss.android.downloadlib.installcheck;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.guide.install.InstallGuideCallback;

/** Stand-in for the ad SDK's install guide screen: no guide is shown, it goes straight on to the callback. */
public class InstallGuideLauncher {

    public static void showGuide(AdInfoModel model, InstallGuideCallback callback) {
        callback.onFinish();
    }
}
