package com.ss.android.socialbase.downloader.setting;

import com.ss.android.downloadlib.addownload.GlobalInfo;

/** Stand-in for the ad SDK's download settings: bug-fix switches read from GlobalInfo's download settings (1 = on). */
public class DownloadSetting {
    private static final DownloadSetting GLOBAL = new DownloadSetting();

    public static DownloadSetting obtainGlobal() {
        return GLOBAL;
    }

    public boolean optBugFix(String name, boolean defaultValue) {
        if (!GlobalInfo.getDownloadSettings().has(name)) {
            return defaultValue;
        }
        return GlobalInfo.getDownloadSettings().optInt(name) == 1;
    }
}
