package com.ss.android.socialbase.downloader.model;

/** Stand-in for the ad SDK's download record: its id, url and link mode. */
public class DownloadInfo {
    private final long id;
    private final String url;
    private volatile int linkMode;

    public DownloadInfo(long id, String url) {
        this.id = id;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }
}
