/*
 * Runs a supplier and routes any failure through ExceptionMonitor: a SafeException passes through
 * untouched; other throwables are logged, then rethrown when no source string is given or turned
 * into a null result when one is. runSafely and runQuietly pass no source, so their failures
 * propagate, possibly as a SafeException from the debug check.
 */
package com.ss.android.downloadlib.safe;

import android.text.TextUtils;

/**
 * Safe Call
 */

public class SafeCall {


    public static <T> T runSafely(ResultSupplier<T> resultSupplier) {
        return runGuarded(true, null, resultSupplier);
    }

    public static <T> T runGuarded(boolean needRethrow, String from, ResultSupplier<T> resultSupplier) {
        try {
            return resultSupplier.get();
        } catch (Throwable throwable) {
            if (throwable instanceof SafeException) {
                throw throwable;
            } else {
                ExceptionMonitor.getInstance().logException(needRethrow, throwable, from);
                if (TextUtils.isEmpty(from)) {
                    throw throwable;
                }
                return null;
            }
        }
    }

    public static void runQuietly(final Runnable task) {
        runSafely(new ResultSupplier<Void>() {
            @Override
            public Void get() {
                task.run();
                return null;
            }
        });
    }

    public interface ResultSupplier<T> {

        T get();
    }
}
