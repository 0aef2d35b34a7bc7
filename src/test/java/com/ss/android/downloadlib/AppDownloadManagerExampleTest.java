package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Example: set up AppDownloadManager, bind a task to a url, act on it, hear of it, stop it.
 * Run with: mvn -B test -Dtest=AppDownloadManagerExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadManagerExampleTest {

    @Test
    public void bindActListenAndStop() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final String url = "https://example.com/app.apk";

        // getInstance builds the manager at once, on the first call.
        AppDownloadManager manager = AppDownloadManager.getInstance(context);
        assertNotNull(manager);

        // Listeners are told on the main thread.
        final List<String> started = new CopyOnWriteArrayList<>();
        manager.addDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig config) {
                started.add(model.getDownloadUrl());
            }
        });

        // Bind a task for the url under download id 1, then act on it: the download starts.
        manager.startDownload(context, 1, new DownloadStatusChangeListener() { }, new AdDownloadModel(url));
        manager.onDownloadEvent(url, 1, 0, null, null);
        await(() -> !started.isEmpty());
        assertEquals(url, started.get(0));
        // The download is found by url, or, for an ad with no mime type, by its id.
        DownloadInfo info = manager.getDownloadInfo(url, "application/vnd.android.package-archive", false);
        assertEquals(1, info.getId());
        assertSame(info, manager.getDownloadInfo("1", null, true));

        // Stop it: the url has no task any more.
        manager.stopDownload(url, 1);
        await(() -> DownloadTaskManager.getInstance().findAdTask(url) == null);
        assertNull(DownloadTaskManager.getInstance().findAdTask(url));

        // The manager was set up once.
        assertSame(manager, AppDownloadManager.getInstance(context));
    }

    /** Lets background work and main-thread callbacks run until done says so, for at most 5 s. */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
