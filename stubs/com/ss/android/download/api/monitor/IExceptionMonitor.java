package com.ss.android.download.api.monitor;

/** Stand-in for the ad SDK's exception monitor contract, which ExceptionMonitor implements. */
public interface IExceptionMonitor {

    void monitorException(Throwable throwable, String message);
}
