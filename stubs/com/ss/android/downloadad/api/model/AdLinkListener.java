package com.ss.android.downloadad.api.model;

/** Stand-in for the ad SDK's deep link listener: passed to DeepLinkResolver; nothing calls a member of it. */
public interface AdLinkListener {
}
