package com.ss.android.socialbase.appdownloader.z;

/** Stand-in for the ad SDK's dialog type that hz builds; nothing calls a member of it. */
public interface sl {
}
