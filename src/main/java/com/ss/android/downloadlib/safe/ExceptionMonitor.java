/*
 * Singleton reporter of errors, exceptions and messages. Every log method first returns when
 * monitoring is turned off in settings; when asked to rethrow and the app is debuggable it throws
 * a SafeException wrapping the problem, and otherwise builds a JSON object holding a message and a
 * stack trace. The report and monitor entry points call these with rethrow set.
 */
package com.ss.android.downloadlib.safe;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.monitor.IExceptionMonitor;
import com.ss.android.downloadlib.addownload.DownloadEnv;
import com.ss.android.downloadlib.deeplink.JsonUtils;
import com.ss.android.socialbase.appdownloader.util.AppDebugUtils;

import org.json.JSONObject;

/**
 * 异常监控类
 */

public class ExceptionMonitor implements IExceptionMonitor {

    public static ExceptionMonitor getInstance() {
        return Holder.INSTANCE;
    }

    public static String getStackTrace(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception e) {
            return null;
        }
    }

    private void rethrowIfDebug(Throwable throwable) {
        if (AppDebugUtils.isDebuggable(DownloadEnv.getContext())) {
            throw new SafeException(throwable);
        }
    }

    private boolean isMonitorDisabled() {
        // Any value other than 1 disables monitoring; a missing key defaults to 1, so monitoring
        // is on unless set otherwise.
        return DownloadEnv.getSettings().optInt("enable_monitor", 1) != 1;
    }

    public void reportError(String message) {
        logError(true, message);
    }

    @Override
    public void monitorException(Throwable throwable, String message) {
        logException(true, throwable, message);
    }

    public void logError(boolean needRethrow, String message) {
        if (isMonitorDisabled()) {
            return;
        }
        if (needRethrow) rethrowIfDebug(new RuntimeException(message));
        JSONObject log = new JSONObject();
        JsonUtils.putSafely(log, "msg", message);
        // A fresh Throwable records the stack at the reporting call, since no exception exists
        // here.
        JsonUtils.putSafely(log, "stack", getStackTrace(new Throwable()));
        DownloadEnv.getEventMonitor();
    }

    public void logException(boolean needRethrow, Throwable throwable, String message) {
        if (isMonitorDisabled()) {
            return;
        }
        // A null throwable is replaced so the debug rethrow and the stack entry still have
        // something to use.
        if (throwable == null) throwable = new Throwable();
        if (needRethrow) rethrowIfDebug(throwable);
        JSONObject log = new JSONObject();
        // A null or empty message falls back to the throwable's own message.
        JsonUtils.putSafely(log, "msg", TextUtils.isEmpty(message) ? throwable.getMessage() : message);
        JsonUtils.putSafely(log, "stack", Log.getStackTraceString(throwable));
        DownloadEnv.getEventMonitor();
    }

    public void reportMessage(String message) {
        logMessage(true, message);
    }

    public void logMessage(boolean needRethrow, String message) {
        if (isMonitorDisabled()) return;
        if (needRethrow) rethrowIfDebug(new RuntimeException(message));
        JSONObject log = new JSONObject();
        JsonUtils.putSafely(log, "msg", message);
        JsonUtils.putSafely(log, "stack", getStackTrace(new Throwable()));
        DownloadEnv.getEventMonitor();
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates the instance once even when threads race.
     */
    private static class Holder {
        private static ExceptionMonitor INSTANCE = new ExceptionMonitor();
    }
}
