/*
 * Sets up process-wide state at application start: attachBaseContext installs MultiDex, then
 * onCreate records the singleton, initializes LitePal and AppInitializer, and pre-initializes
 * Umeng with the ad config key and the channel string resource. Other code reaches the application
 * through getInstance.
 */
package com.talrerix.dusgzo.youu;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.talrerix.dusgzo.youu.ad.AdConfig;
import com.talrerix.dusgzo.youu.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Null until onCreate runs, and getInstance returns it unchecked.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Replaces whatever is on the clipboard; the clip label is the package name.
     */
    public void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("com.talrerix.dusgzo.youu", text));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes outside the primary dex
        // can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so any getInstance call they make already sees
        // this instance.
        instance = this;
        LitePal.initialize(this);
        AppInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
