package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.downloadlib.impl.DownloadEventListenerImpl;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's component manager: the app context, an IO executor (one background
 * thread, tasks in order) and plain HttpURLConnection fetches.
 */
public class DownloadComponentManager {
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ExecutorService getIOThreadExecutor() {
        return IO_EXECUTOR;
    }

    /** Download events are reported by DownloadTaskManager here, so the listener is not kept. */
    public static void setDownloadEventListener(DownloadEventListenerImpl listener) {
    }

    /**
     * Opens url; timeoutMillis 0 waits without limit; headers may be null. The body is read from
     * the returned connection.
     */
    public static IDownloadHttpConnection downloadWithConnection(boolean followRedirects, int timeoutMillis, String url, Map<String, String> headers) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return new IDownloadHttpConnection() {
            @Override
            public InputStream getInputStream() throws IOException {
                return connection.getInputStream();
            }
        };
    }
}
