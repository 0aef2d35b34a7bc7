package com.ss.android.downloadlib.installcheck;

import com.ss.android.downloadad.api.model.AdInfoModel;

/** Stand-in for the ad SDK's install confirm rule: the ad model's own confirm flag. */
public class InstallConfirmChecker {

    public static boolean needsConfirm(AdInfoModel model) {
        return model != null && model.isNeedConfirm();
    }
}
