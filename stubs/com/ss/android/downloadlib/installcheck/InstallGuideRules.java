package com.ss.android.downloadlib.installcheck;

import com.ss.android.downloadad.api.model.AdInfoModel;

/** Stand-in for the ad SDK's install guide rules: the ad model's guide flags; no model, no guide. */
public class InstallGuideRules {

    public static boolean isGuideEnabled(AdInfoModel model) {
        return model != null && model.isGuideEnabled();
    }

    public static boolean isGuideAvailable(AdInfoModel model) {
        return model != null && model.isGuideAvailable();
    }
}
