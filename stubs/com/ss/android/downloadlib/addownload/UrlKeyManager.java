package com.ss.android.downloadlib.addownload;

import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadModel;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's url key manager: maps download urls to keys, a key being the url without its query. */
public class UrlKeyManager {
    private static final UrlKeyManager INSTANCE = new UrlKeyManager();
    private final Map<String, String> keysByUrl = new ConcurrentHashMap<>();

    public static UrlKeyManager getInstance() {
        return INSTANCE;
    }

    public String createKey(DownloadModel model) {
        String url = model.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    public void putKey(String key, String url) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
            keysByUrl.put(url, key);
        }
    }

    /** The key recorded for url, or "" when there is none. */
    public String getKey(String url) {
        String key = url == null ? null : keysByUrl.get(url);
        return key == null ? "" : key;
    }

    public void removeKey(String key) {
        keysByUrl.values().removeAll(Collections.singleton(key));
    }
}
