/*
 * Keeps a process-wide, size-bounded in-memory cache of downsampled bitmaps keyed by an integer
 * id. loadBitmap returns at once for an empty URL or an id already cached; otherwise it fetches
 * the URL on the IO executor, buffers the whole body, reads the image bounds, then decodes it with
 * a sample size aimed at 44dp and stores it under the cache lock. getBitmap reads the same map
 * under that lock, so callers poll it after loadBitmap, and it yields null until a fetch has
 * finished and succeeded.
 */
package com.ss.android.socialbase.appdownloader.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DpUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** @noinspection ALL*/
public class BitmapCache {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BitmapCache instance;
    private LruMap<Integer, Bitmap> cache =null;
    private static int maxEntries = 8;
    private BitmapCache(){
    // maxEntries/2 is only the initial capacity; the eviction bound is maxEntries, 8.
    cache= new LruMap<Integer, Bitmap>(maxEntries, maxEntries/2);

    }

    /** Access-ordered map that drops its least recently used entry once it holds more than maxSize entries. */
    private static class LruMap<K,T> extends LinkedHashMap<K,T>{
        final int maxSize;
        public LruMap(int maxSize,int initialCapacity){
            // true selects access order, so each get moves an entry to the end and the eldest
            // entry is the least recently used.
            super(initialCapacity,0.75f,true);
            this.maxSize=maxSize;
        }
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            // Runs after each put; adding a ninth entry makes size 9 > 8, so the eldest is
            // dropped.
            return size()>this.maxSize;
        }
    }

    public static int calculateInSampleSize(int reqWidth,int reqHeight,BitmapFactory.Options options) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if(width > reqWidth || height>reqHeight) {
            // Example: a 400x200 image with 88x88 requested gives min(round(4.55), round(2.27)) =
            // min(5, 2) = 2, so the smaller ratio decides.
            inSampleSize = Math.min(Math.round((float)width / reqWidth),Math.round((float)height / reqHeight));
        }

        return inSampleSize;
    }
    public static BitmapCache getInstance(){
        if(instance == null) {
            synchronized(BitmapCache.class) {
                if(instance == null)
                    instance = new BitmapCache();
            }
        }
        return instance;
    }

    private static ByteArrayOutputStream readStream(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // read returns -1 only at end of stream, so zero-length reads just loop again.
        while( (len = inStream.read(buffer)) >= 0){
            outStream.write(buffer,0,len);
        }
        outStream.flush();
        return outStream;
    }

    public Bitmap getBitmap(int rid){
        // In access order, get reorders the map, so reads need the lock as well as writes.
        synchronized (cache) {
            return cache.get(rid);
        }
    }

    public void loadBitmap(final int rid,final String  logoUrl){
        // The check and the later put are not atomic; two calls for one id can both fetch, and the
        // later put replaces the earlier bitmap.
        if(TextUtils.isEmpty(logoUrl)||getBitmap(rid)!=null) {
            return;
        }
        DownloadComponentManager.getIOThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                InputStream is=null;
                ByteArrayInputStream bi =null;
                ByteArrayInputStream bi2 =null;
                ByteArrayOutputStream baos = null;
                IDownloadHttpConnection httpConnection=null;
                try {
                     httpConnection = DownloadComponentManager.downloadWithConnection(true,0,logoUrl,null);
                    if(httpConnection==null)
                        return;
                     is = httpConnection.getInputStream();
                    baos = readStream(is);
                    // Two streams over one buffer, because the bounds pass consumes the first.
                    bi = new ByteArrayInputStream(baos.toByteArray());
                    bi2 = new ByteArrayInputStream(baos.toByteArray());
                    // first pass reads only the bounds, second pass decodes the downsampled bitmap
                    BitmapFactory.Options option = new BitmapFactory.Options();
                    option.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(bi, null, option);
                    int dpWH = DpUtils.toPx(DownloadComponentManager.getAppContext(),44.0f);
                    option.inSampleSize = calculateInSampleSize(dpWH,dpWH,option);
                    option.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(bi2,null,option);
                    synchronized (cache) {
                        // decodeStream can return null; a stored null still reads as absent, so a
                        // later loadBitmap fetches again.
                        cache.put(rid,bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes every stream whether the fetch succeeded or threw.
                    DownloadUtils.safeClose(is,baos,bi,bi2);
                }
            }
        });
    }

}
