package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.DownloadTaskManager;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's download task: keeps what it is bound with (status listeners by
 * download id, model, configs); bind() makes it active, and an ad model of an active task is
 * registered with ModelManager; performAction records the download with the Downloader and tells
 * DownloadTaskManager's listeners.
 */
public abstract class DownloadTask {
    private final Map<Integer, DownloadStatusChangeListener> statusListeners = new HashMap<>();
    private Context context;
    private DownloadModel model;
    private long id;
    private DownloadEventConfig eventConfig;
    private DownloadController controller;
    private volatile boolean active;
    private volatile long lastUsedTime;

    public DownloadTask setContext(Context context) {
        this.context = context;
        return this;
    }

    public synchronized DownloadTask addStatusListener(int downloadId, DownloadStatusChangeListener listener) {
        statusListeners.put(downloadId, listener);
        return this;
    }

    public DownloadTask setDownloadModel(DownloadModel model) {
        this.model = model;
        return this;
    }

    /** The key, the click listeners and the retained flag are not kept: nothing here reads them. */
    public DownloadTask setTaskKey(String taskKey) {
        return this;
    }

    public DownloadTask setId(long id) {
        this.id = id;
        return this;
    }

    public DownloadTask setEventConfig(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
        return this;
    }

    public DownloadTask setController(DownloadController controller) {
        this.controller = controller;
        return this;
    }

    public DownloadTask setItemClickListener(OnItemClickListener itemClickListener) {
        return this;
    }

    public DownloadTask setButtonClickListener(IDownloadButtonClickListener buttonClickListener) {
        return this;
    }

    public void setFlag(boolean retained) {
    }

    public void bind() {
        active = true;
        lastUsedTime = System.currentTimeMillis();
        if (model instanceof AdInfoModel) {
            ModelManager.getInstance().putModel((AdInfoModel) model);
        }
    }

    /** Drops the status listener of this download id; true when none is left, the task then being inactive. */
    public synchronized boolean unbind(int downloadId) {
        statusListeners.remove(downloadId);
        if (!statusListeners.isEmpty()) {
            return false;
        }
        active = false;
        if (model != null) {
            ModelManager.getInstance().removeModel(model.getDownloadUrl());
        }
        return true;
    }

    public boolean isActive() {
        return active;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    /** Any action starts the download: it is recorded under this task's id and url. */
    public void performAction(int action) {
        Downloader.getInstance(context).putDownloadInfo(new DownloadInfo(id, model.getDownloadUrl()));
        DownloadTaskManager.getInstance().dispatchOnDownloadEvent(model, controller, eventConfig);
    }

    public synchronized void release() {
        statusListeners.clear();
        context = null;
        model = null;
        eventConfig = null;
        controller = null;
    }
}
