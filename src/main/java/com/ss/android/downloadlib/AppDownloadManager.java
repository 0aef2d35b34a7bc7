/*
 * Acts as the process-wide entry point of the download library. The first getInstance call stores
 * the context in GlobalInfo. It then wires Downloader, ModelManager and AppDownloaderCore together
 * with the dependency, settings, cache-sync, event and install handlers. Task operations (bind,
 * stop, event, flag) are wrapped in Runnables handed to TaskRunner and forwarded to the shared
 * DownloadTaskManager, so they return before the task state changes. Download-info and handler
 * lookups run on the calling thread and go straight to Downloader, AppDownloaderCore or the
 * configured handler provider.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.download.api.DownloadHandler;
import com.ss.android.download.api.config.DownloadHandlerProvider;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadListener;
import com.ss.android.downloadad.api.AdConfig;
import com.ss.android.downloadad.api.AdEventHandler;
import com.ss.android.downloadlib.addownload.AppDownloadHandler;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.executor.TaskRunner;
import com.ss.android.downloadlib.impl.DownloadCacheSyncImpl;
import com.ss.android.downloadlib.impl.DownloadDependImpl;
import com.ss.android.downloadlib.impl.DownloadEventListenerImpl;
import com.ss.android.downloadlib.impl.DownloadSettingsImpl;
import com.ss.android.downloadlib.install.InstallHandlerChain;
import com.ss.android.socialbase.appdownloader.AppDownloaderCore;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AppDownloadManager {

    // ---------------------------------------------------------------------------------------------
    // region 【初始化 方法】
    // ---------------------------------------------------------------------------------------------

    /**
     * @return 单例对象
     */
    public static AppDownloadManager getInstance(final Context context) {
        // The instance is built on the calling thread, under the lock, so this method never
        // returns null and only one instance is ever built.
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance after the first thread has finished.
                if (instance == null) {
                    // Construction runs init(), which sets up Downloader, ModelManager and
                    // AppDownloaderCore.
                    instance = new AppDownloadManager(context);
                }
            }
        }

        // The volatile read lets a caller on another thread see the fully built instance.
        return instance;
    }

    /**
     * 单例模式
     */
    private AppDownloadManager(Context context) {
        // Field initializers have already run here, so taskManager and defaultEventHandler exist
        // before init. init finishes before AdEventHandlerImpl is fetched.
        init(context);
        adEventHandler = AdEventHandlerImpl.getInstance();
    }

    private void init(Context context) {
        // This must come first: the Downloader and AppDownloaderCore calls below read the context
        // back through GlobalInfo.getContext().
        GlobalInfo.setContext(context);

        // 初始化 Downloader
        {
            // Called to create the Downloader singleton; the returned instance is not used here.
            Downloader.getInstance(GlobalInfo.getContext());

            ModelManager.getInstance().init();
        }

        // 初始化 AppDownloader
        {
            initAppDownloader(context);
        }
    }

    private void initAppDownloader(Context context) {
        String miscConfigName = "misc_config";

        AppDownloaderCore.getInstance().init(
                GlobalInfo.getContext(),
                miscConfigName,
                new DownloadDependImpl(),
                new DownloadSettingsImpl(context),
                new AppStatusDepend()
        );

        // One listener instance is registered with both AppDownloaderCore and Downloader, so
        // cache-sync callbacks from either side reach the same object.
        DownloadCacheSyncImpl cacheSyncListener = new DownloadCacheSyncImpl();
        {
            AppDownloaderCore.getInstance().registerListener(cacheSyncListener);
            Downloader.getInstance(context).registerDownloadCacheSyncListener(cacheSyncListener);
            AppDownloaderCore.getInstance().setDownloadHandler(new AppDownloadHandler());
        }

        // 注册下载事件监听
        DownloadComponentManager.setDownloadEventListener(new DownloadEventListenerImpl());

        // The shared InstallHandlerChain instance becomes the core's install handler.
        AppDownloaderCore.getInstance().setInstallHandler(InstallHandlerChain.getInstance());
    }

    // endregion

    private DownloadTaskManager getTaskManager() {
        return taskManager;
    }

    // ---------------------------------------------------------------------------------------------
    // region 【校验下载状态 方法】
    // ---------------------------------------------------------------------------------------------


    public DownloadHandler getDefaultEventHandler() {
        return defaultEventHandler;
    }

    /**
     * The configured provider is asked first. A non-null provider whose canHandle(appId) is true
     * supplies the handler. A null provider or a refusal falls back to the single
     * DownloadHandlerImpl owned by this manager.
     */
    public DownloadHandler getDownloadHandler(String appId) {
        DownloadHandlerProvider downloadHandler = DownloadConfigHolder.getInstance().getHandlerProvider();
        if (downloadHandler != null && downloadHandler.canHandle(appId)) {
            return downloadHandler.getHandler(appId);
        }
        return defaultEventHandler;
    }

    public DownloadInfo getDownloadInfo(String url, String mimeType, boolean isAd) {
        DownloadInfo info;
        // An ad request without a MIME type treats url as a download id. For example, ("123", "",
        // true) becomes getDownloadInfoById("123"). A non-empty MIME type, or isAd false, looks
        // the download up in Downloader by url and MIME type.
        if (TextUtils.isEmpty(mimeType) && isAd) {
            info = getDownloadInfoById(url);
        } else {
            info = Downloader.getInstance(GlobalInfo.getContext()).getDownloadInfo(url, mimeType);
        }
        return info;
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【执行，暂停操作 方法】
    // ---------------------------------------------------------------------------------------------

    /**
     * 绑定某一个下载任务，同时将其加入到监听器中
     */
    public void startDownload(final Context context, final int downloadId, final DownloadStatusChangeListener downloadStatusChangeListener, final DownloadModel downloadModel) {
        // The manager is copied into a final local so the Runnable can capture it. The bind runs
        // later on TaskRunner, so callers cannot assume the task is bound when this returns.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.bindDownload(context, downloadId, downloadStatusChangeListener, downloadModel);
            }
        });
    }

    /**
     * 添加任务监听
     */
    public void addDownloadListener(DownloadListener downloadListener) {
        // Unlike the other task operations, this registers the listener at once on the calling
        // thread.
        getTaskManager().addListener(downloadListener);
    }

    /**
     * 停止某一个下载任务
     */
    public void stopDownload(final String url, final int status) {
        // Runs asynchronously like startDownload; the task is unbound, and possibly pooled, later
        // on TaskRunner.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.stopTask(url, status);
            }
        });
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【配置 方法】
    // ---------------------------------------------------------------------------------------------

    public void onDownloadEvent(final String url, final long downloadId, final int status, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController) {
        // Goes to continueTask, which passes null for both click listeners, so the task's listener
        // setters receive null.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.continueTask(url, downloadId, status, downloadEventConfig, downloadController);
            }
        });
    }

    public void onDownloadEventWithListener(final String url, final long downloadId, final int status, final DownloadEventConfig downloadEventConfig, final DownloadController downloadController, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        // Same as onDownloadEvent, except the given button listener is passed on while the item
        // listener stays null.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.continueTaskWithListener(url, downloadId, status, downloadEventConfig, downloadController, iDownloadButtonClickListener);
            }
        });
    }

    public void onDownloadEventWithItemListener(final String url, final long downloadId, final int status, final DownloadEventConfig eventConfig, final DownloadController downloadController, final OnItemClickListener onItemClickListener, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        // Full form: both click listeners reach the task before performAction runs with status.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.updateTask(url, downloadId, status, eventConfig, downloadController, onItemClickListener, iDownloadButtonClickListener);
            }
        });
    }

    public void setTaskFlag(final String url, final boolean isHomePageDownload) {
        // Applied asynchronously; if no task is bound under url when the Runnable runs, the flag
        // is dropped.
        final DownloadTaskManager taskManager = getTaskManager();
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                taskManager.setTaskRetained(url, isHomePageDownload);
            }
        });
    }

    public AdConfig getAdConfig() {
        // Fetched from AdConfigImpl on the first call and cached in adConfig after that.
        if (adConfig == null) {
            adConfig = AdConfigImpl.getInstance();
        }

        return adConfig;
    }

    public AdEventHandler getAdEventHandler() {
        return adEventHandler;
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【其他 方法】
    // ---------------------------------------------------------------------------------------------

    public void flushData() {
        EventDataManager.getInstance().flush();
    }

    /**
     * Starts at construction time and moves only when updateLastActiveTime is called.
     */
    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public DownloadInfo getDownloadInfoById(String downloadId) {
        // A null or empty id returns null without querying AppDownloaderCore; getDownloadInfo
        // relies on this for ad lookups with an empty url.
        if (TextUtils.isEmpty(downloadId)) {
            return null;
        }
        return AppDownloaderCore.getInstance().getDownloadInfo(GlobalInfo.getContext(), downloadId);
    }

    public String getSessionId() {
        return GlobalInfo.getSessionId();
    }

    public void updateLastActiveTime() {
        lastActiveTime = System.currentTimeMillis();
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【成员变量】
    // ---------------------------------------------------------------------------------------------

    // 对 AppDownloadManager 的 单例引用
    private static volatile AppDownloadManager instance = null;

    /**
     * Shared singleton, so this manager and any direct DownloadTaskManager.getInstance() caller
     * act on the same task map and pool.
     */
    private final DownloadTaskManager taskManager = DownloadTaskManager.getInstance();
    /**
     * Fallback returned by getDefaultEventHandler, and by getDownloadHandler when no provider
     * claims the appId.
     */
    private final DownloadHandler defaultEventHandler = new DownloadHandlerImpl();
    private long lastActiveTime = System.currentTimeMillis();
    private AdConfig adConfig;
    /**
     * Assigned once in the constructor, after init has run.
     */
    private final AdEventHandler adEventHandler;

    // endregion

}
