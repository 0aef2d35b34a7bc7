package com.ss.android.socialbase.downloader.utils;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for the ad SDK's download helpers: closes streams quietly, skipping nulls. */
public class DownloadUtils {

    public static void safeClose(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }
}
