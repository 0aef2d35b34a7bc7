package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;

/** Stand-in for the ad SDK's ad download model: a download url and the task key it is stored under. */
public class AdDownloadModel implements DownloadModel {
    private final String downloadUrl;
    private String taskKey;

    public AdDownloadModel(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
