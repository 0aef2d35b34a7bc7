/*
 * Exercises BitmapCache's loadBitmap and getBitmap against a local HTTP server that counts its
 * requests. loadBitmap finishes later, so load waits for an empty task on the IO executor before
 * any assertion reads the cache. The first test checks that loading an id twice makes only one
 * request and stores a downsampled bitmap. The second checks which entry is evicted once more than
 * eight ids are loaded.
 */
package com.ss.android.socialbase.appdownloader.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Logos come from an HTTP server on this machine, serving a 100x100 PNG. */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {
    /**
     * Incremented by the server's handler once per request, so a test can count network fetches.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which load reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Registers the Robolectric application before any load runs.
        DownloadComponentManager.setAppContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loadsALogoOncePerIdDownsampledTo44dp() throws Exception {
        load(100);
        load(100);
        // The second load of id 100 made no new request, so it was served from the cache.
        assertEquals(1, requests.get());
        // The source PNG is 100 pixels wide and comes back 50 wide, so the stored bitmap was
        // downsampled.
        assertEquals(50, BitmapCache.getInstance().getBitmap(100).getWidth());
    }

    @Test
    public void dropsTheLeastRecentlyUsedOfEight() throws Exception {
        for (int id = 0; id < 8; id++) {
            load(id);
        }
        // Reading id 0 marks it as recently used, so loading a ninth id (8) must push out id 1,
        // now the oldest, rather than id 0.
        BitmapCache.getInstance().getBitmap(0);
        load(8);
        assertNotNull(BitmapCache.getInstance().getBitmap(0));
        assertNull(BitmapCache.getInstance().getBitmap(1));
    }

    /** Loads on the IO executor, then waits for it: that executor runs its tasks in order. */
    private void load(int id) throws Exception {
        // The path changes with the id, but the server answers every path with the same PNG.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo" + id + ".png";
        BitmapCache.getInstance().loadBitmap(id, url);
        DownloadComponentManager.getIOThreadExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
    }
}
