package com.ss.android.downloadlib.addownload.model;

/** Stand-in for the ad SDK's link target: the package that should open a link. */
public class LinkTarget {
    private final String packageName;

    public LinkTarget(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
