package com.ss.android.socialbase.appdownloader.handler;

/** Stand-in for the ad SDK's install callback: an install handler calls onContinue to let the install go on. */
public interface InstallCallback {

    void onContinue();
}
