package com.ss.android.downloadlib.guide.install;

/** Stand-in for the ad SDK's install guide callback: told when the confirm or guide step is done. */
public interface InstallGuideCallback {

    void onFinish();
}
