/*
 * Tests DownloadTaskManager under Robolectric, and each test starts from a fresh singleton made
 * after the static instance field is nulled by reflection. The tests check how ad tasks are stored
 * and found by url, how stopped tasks are reused by later binds, and how idle ones are dropped
 * after a timeout. They also check that listener callbacks sent from another thread reach the main
 * looper. Settings put into GlobalInfo's download settings are removed after each test so they do
 * not carry into the next.
 */
package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.listener.DownloadListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadTask;
import com.ss.android.downloadlib.addownload.GlobalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
    private DownloadTaskManager manager;

    @Before
    public void freshManager() throws Exception {
        set(DownloadTaskManager.class, null, "instance", null);
        manager = DownloadTaskManager.getInstance();
    }

    @After
    public void clearSettings() {
        GlobalInfo.getDownloadSettings().remove("filter_download_url_key");
        GlobalInfo.getDownloadSettings().remove("fix_listener_oom");
    }

    @Test
    public void tasksAreKeptByUrlOrByUrlKey() throws Exception {
        // With filter_download_url_key unset, the task key stays null and the task is found by the
        // full url, query included.
        assertNull(bind("http://h/a.apk?x=1").getTaskKey());
        assertNotNull(manager.findAdTask("http://h/a.apk?x=1"));

        // The task bound before the setting was turned on is still found by its url afterwards.
        GlobalInfo.getDownloadSettings().put("filter_download_url_key", 1);
        assertNotNull(manager.findAdTask("http://h/a.apk?x=1"));
        assertEquals("http://h/b.apk", bind("http://h/b.apk?x=1").getTaskKey());
        assertNotNull(manager.findAdTask("http://h/b.apk?x=1"));
        // stopTask with the same url and id removes the task, so the lookup after it finds
        // nothing.
        manager.stopTask("http://h/b.apk?x=1", 1);
        assertNull(manager.findAdTask("http://h/b.apk?x=1"));
    }

    @Test
    public void idleTasksAreReusedAndRecycledAfterFiveMinutes() throws Exception {
        bind("http://h/a.apk");
        bind("http://h/b.apk");
        AdDownloadTask a = manager.findAdTask("http://h/a.apk");
        AdDownloadTask b = manager.findAdTask("http://h/b.apk");
        // Stopping a frees its task, and binding c then gets that same task object rather than a
        // new one.
        manager.stopTask("http://h/a.apk", 1);
        bind("http://h/c.apk");
        assertSame(a, manager.findAdTask("http://h/c.apk"));

        // c, which holds a's task, is stopped and its last use backdated by 300001 ms, just past
        // five minutes; lastCleanTime 0 lets a cleanup run on the next stop.
        manager.stopTask("http://h/c.apk", 1);
        set(DownloadTask.class, a, "lastUsedTime", System.currentTimeMillis() - 300001);
        set(DownloadTaskManager.class, manager, "lastCleanTime", 0L);
        // Stopping b triggers the cleanup, which drops the stale task, so the next bind reuses b's
        // task instead of a's.
        manager.stopTask("http://h/b.apk", 1);
        bind("http://h/d.apk");
        assertSame(b, manager.findAdTask("http://h/d.apk"));
    }

    @Test
    public void listenersAreToldOnTheMainThreadAlsoWhenHeldSoftly() throws Exception {
        final List<Looper> told = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig config) {
                told.add(Looper.myLooper());
            }
        };
        manager.addListener(listener);
        // The same listener is added once with fix_listener_oom off and once with it on; the test
        // expects two calls, one for each registration.
        GlobalInfo.getDownloadSettings().put("fix_listener_oom", 1);
        manager.addListener(listener);

        // The event is sent from a background thread, and after join nothing has run yet because
        // the callbacks are only posted to the main looper.
        Thread sender = new Thread(() -> manager.dispatchOnDownloadEvent(null, null, null));
        sender.start();
        sender.join();
        assertTrue(told.isEmpty());
        // Idling the main looper runs the posted callbacks, and both record the main looper as
        // their thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper(), Looper.getMainLooper()), told);
    }

    private AdDownloadModel bind(String url) {
        // Binds under id 1 with no status listener and returns the model so a test can read its
        // task key.
        AdDownloadModel model = new AdDownloadModel(url);
        manager.bindDownload(RuntimeEnvironment.getApplication(), 1, null, model);
        return model;
    }

    /**
     * Writes a private field by reflection; target null means a static field.
     */
    private static void set(Class<?> owner, Object target, String field, Object value) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
