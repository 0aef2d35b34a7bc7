package com.ss.android.downloadlib.addownload;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's global info: the context, this process's session id, and the download
 * settings (a JSONObject the host fills, e.g. filter_download_url_key, enable_monitor, fix_listener_oom).
 */
public class GlobalInfo {
    private static final String SESSION_ID = UUID.randomUUID().toString();
    private static final JSONObject DOWNLOAD_SETTINGS = new JSONObject();
    private static volatile Context context;

    public static void setContext(Context context) {
        GlobalInfo.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static JSONObject getDownloadSettings() {
        return DOWNLOAD_SETTINGS;
    }
}
