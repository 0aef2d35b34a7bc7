package com.ss.android.downloadlib.safe;

/** Stand-in for the ad SDK's safe-call exception: wraps a failure that a debuggable build rethrows. */
public class SafeException extends RuntimeException {

    public SafeException(Throwable cause) {
        super(cause);
    }
}
