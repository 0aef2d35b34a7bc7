package com.ss.android.downloadad.api.model;

import com.ss.android.downloadad.api.download.AdDownloadModel;

/**
 * Stand-in for the ad SDK's ad info model: an ad download with its link mode and install flags
 * (confirm before install, install guide enabled and available).
 */
public class AdInfoModel extends AdDownloadModel {
    private final int linkMode;
    private final boolean needConfirm;
    private final boolean guideEnabled;
    private final boolean guideAvailable;

    public AdInfoModel(String downloadUrl, int linkMode, boolean needConfirm, boolean guideEnabled, boolean guideAvailable) {
        super(downloadUrl);
        this.linkMode = linkMode;
        this.needConfirm = needConfirm;
        this.guideEnabled = guideEnabled;
        this.guideAvailable = guideAvailable;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public boolean isGuideAvailable() {
        return guideAvailable;
    }
}
