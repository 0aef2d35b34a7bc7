package com.ss.android.downloadlib.addownload.model;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's model manager: the ad models of the bound tasks, by download url. */
public class ModelManager {
    private static final ModelManager INSTANCE = new ModelManager();
    private final Map<String, AdInfoModel> models = new ConcurrentHashMap<>();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    /** Models are kept in memory only, so there is nothing to load. */
    public void init() {
    }

    public AdInfoModel getModel(DownloadInfo info) {
        return info == null || info.getUrl() == null ? null : models.get(info.getUrl());
    }

    public void putModel(AdInfoModel model) {
        models.put(model.getDownloadUrl(), model);
    }

    public void removeModel(String url) {
        models.remove(url);
    }
}
