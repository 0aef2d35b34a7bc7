package com.ss.android.downloadlib;

/** Stand-in for the ad SDK's event store: the ad service is not rebuilt, so no events are kept and flush has nothing to send. */
public class EventDataManager {
    private static final EventDataManager INSTANCE = new EventDataManager();

    public static EventDataManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
