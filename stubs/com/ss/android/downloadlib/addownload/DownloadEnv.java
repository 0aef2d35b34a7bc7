package com.ss.android.downloadlib.addownload;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the ad SDK's download environment: GlobalInfo's context and settings. */
public class DownloadEnv {

    public static Context getContext() {
        return GlobalInfo.getContext();
    }

    public static JSONObject getSettings() {
        return GlobalInfo.getDownloadSettings();
    }

    /** The ad SDK's event reporting is not rebuilt: there is no event monitor to hand back. */
    public static Object getEventMonitor() {
        return null;
    }
}
