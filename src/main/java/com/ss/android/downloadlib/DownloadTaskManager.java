/*
 * Keeps one DownloadTask per download, keyed either by the download url or, when the
 * filter_download_url_key setting is 1, by a key that UrlKeyManager pairs with that url.
 * bindDownload rebinds an existing task, takes one from the idle pool, or creates an
 * AdDownloadTask. stopTask unbinds a task, moves it to the pool and drops its key. At most every
 * five minutes it also frees pooled tasks that have been inactive and unused for more than five
 * minutes. updateTask, stopTask and setTaskRetained resolve the task with the same key rule as
 * bindDownload. Listener callbacks are posted to the main thread and fan out to every registered
 * DownloadListener.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadTask;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.UrlKeyManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskManager {

    // ---------------------------------------------------------------------------------------------
    // region 【初始化 方法】
    // ---------------------------------------------------------------------------------------------

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            // The check is repeated inside the lock so two threads racing the first call build
            // only one manager. The volatile field lets other threads see it fully built.
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }

        return instance;
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【创建对象 方法】
    // ---------------------------------------------------------------------------------------------

    /**
     * 若当前没有下载任务对象，创建一个新的下载任务对象。
     * 若有可复用的下载任务对象，复用该下载任务对象，换个URL。
     */
    private synchronized void startTaskFromPool(Context context, int downloadId, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel, String urlKey) {
        // Synchronized so two threads cannot take the same idle task. bindDownload checks isEmpty
        // outside the lock, so the size is checked again here, and a pool emptied meanwhile falls
        // back to creating a task.
        if (idleTasks.size() <= 0) {
            createTask(context, downloadId, downloadStatusChangeListener, downloadModel, urlKey);
        } else {
            DownloadTask nextTask = idleTasks.remove(0);
            // The reused task gets urlKey as its task key and is rebound exactly like a fresh one.
            nextTask.setContext(context).addStatusListener(downloadId, downloadStatusChangeListener).setDownloadModel(downloadModel).setTaskKey(urlKey).bind();
            taskMap.put(urlKey, nextTask);
            // Registers the key/url pair in UrlKeyManager; stopTask removes it again with
            // removeKey.
            UrlKeyManager.getInstance().putKey(urlKey, downloadModel.getDownloadUrl());
        }
    }

    /**
     * 闲置超过5分钟的任务进行销毁。
     */
    private void recycleIdleTasks() {
        long now = System.currentTimeMillis();
        List<DownloadTask> toRecycle = new ArrayList<>();
        for (DownloadTask task : idleTasks) {
            // A task is freed only if it is not active and was last used more than 300000 ms ago.
            // For example, unused for 301000 ms, it is released and removed; unused for 299000 ms,
            // it is kept.
            if (task.isActive() || now - task.getLastUsedTime() <= 300000) {
                continue;
            }
            task.release();
            toRecycle.add(task);
        }
        // Released tasks leave the pool in one batch after the scan rather than one by one inside
        // the loop.
        if (!toRecycle.isEmpty()) {
            idleTasks.removeAll(toRecycle);
        }
    }

    /**
     * 若当前没有下载任务对象，创建一个新的下载任务对象。
     * 若有可复用的下载任务对象，复用该下载任务对象，换个URL。
     */
    private synchronized void bindTaskFromPool(Context context, int downloadId, DownloadStatusChangeListener downloadListener, DownloadModel eventModel) {
        // Same pool logic as startTaskFromPool, but the task is stored under the raw download url
        // with no task key and no UrlKeyManager entry.
        if (idleTasks.size() <= 0) {
            createTaskByUrl(context, downloadId, downloadListener, eventModel);
        } else {
            DownloadTask nextTask = idleTasks.remove(0);
            nextTask.setContext(context).addStatusListener(downloadId, downloadListener).setDownloadModel(eventModel).bind();
            taskMap.put(eventModel.getDownloadUrl(), nextTask);
        }
    }

    /**
     * 创建新的下载任务，并以 urlKey 保存。
     */
    private void createTask(Context context, int downloadId, DownloadStatusChangeListener downloadListener, DownloadModel eventModel, String urlKey) {
        // A null model creates nothing and leaves taskMap unchanged.
        if (eventModel == null) {
            return;
        }
        // Both create paths build AdDownloadTask, and the pool only receives tasks taken from
        // taskMap, so every task here is an AdDownloadTask.
        DownloadTask downloadTask = new AdDownloadTask();
        downloadTask.setContext(context).addStatusListener(downloadId, downloadListener).setDownloadModel(eventModel).setTaskKey(urlKey).bind();
        taskMap.put(urlKey, downloadTask);
        UrlKeyManager.getInstance().putKey(urlKey, eventModel.getDownloadUrl());
    }

    /**
     * 每隔5分钟，会检查一次闲置的对象，寿命超过5分钟的闲置任务进行销毁。
     */
    private void maybeRecycle() {
        long now = System.currentTimeMillis();
        // lastCleanTime starts at 0, so the first call always passes this check; after that, scans
        // run at most once per 300000 ms. The timestamp is updated even when the pool turns out to
        // be empty.
        if (now - lastCleanTime < 300000) {
            return;
        }
        lastCleanTime = now;
        if (idleTasks.isEmpty()) {
            return;
        }
        recycleIdleTasks();
    }

    /**
     * Fallback when no url key applies: the new task is keyed by the raw download url.
     */
    private void createTaskByUrl(Context context, int downloadId, DownloadStatusChangeListener downloadListener, DownloadModel eventModel) {
        if (eventModel == null) {
            return;
        }

        DownloadTask downloadTask = new AdDownloadTask();
        downloadTask.setContext(context).addStatusListener(downloadId, downloadListener).setDownloadModel(eventModel).bind();

        taskMap.put(eventModel.getDownloadUrl(), downloadTask);
    }

    /**
     * When filter_download_url_key is 1 and the url has a key, the key is first translated through
     * UrlKeyManager before the lookup, as in bindDownload. Only AdDownloadTask instances are
     * returned.
     */
    public AdDownloadTask findAdTask(String key) {
        if (taskMap == null || taskMap.size() == 0) {
            return null;
        }
        // A null or empty key returns null before UrlKeyManager is consulted.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String urlKey = UrlKeyManager.getInstance().getKey(key);
        if (GlobalInfo.getDownloadSettings().optInt("filter_download_url_key", 0) == 1 && !TextUtils.isEmpty(urlKey)) {
            key = urlKey;
        }
        DownloadTask task = taskMap.get(key);
        if (task instanceof AdDownloadTask) {
            return (AdDownloadTask) task;
        }
        return null;
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【下载与回调 方法】
    // ---------------------------------------------------------------------------------------------

    /**
     * 绑定下载任务，将其与 url、id、状态监听等信息绑定。
     */
    public void bindDownload(Context context, int downloadId, DownloadStatusChangeListener downloadListener, DownloadModel eventModel) {
        // A model without a url cannot be keyed, so nothing is bound.
        if (eventModel == null || TextUtils.isEmpty(eventModel.getDownloadUrl())) {
            return;
        }

        DownloadTask downloadTask = null;
        boolean filterDownloadUrlKey = false;
        if (GlobalInfo.getDownloadSettings().optInt("filter_download_url_key", 0) == 1) {
            filterDownloadUrlKey = true;
        }

        // Looked up even when filtering is off, but used only when the setting is 1.
        String urlKey = UrlKeyManager.getInstance().getKey(eventModel.getDownloadUrl());

        if (filterDownloadUrlKey && !TextUtils.isEmpty(urlKey)) {
            downloadTask = taskMap.get(urlKey);
            // An AdDownloadModel that has no task key adopts the existing url key, so the model
            // and its map entry share it.
            if (eventModel instanceof AdDownloadModel && TextUtils.isEmpty(((AdDownloadModel) eventModel).getTaskKey())) {
                ((AdDownloadModel) eventModel).setTaskKey(urlKey);
            }
        } else {
            downloadTask = taskMap.get(eventModel.getDownloadUrl());
        }
        // A task already stored under this key is rebound in place: the new status listener is
        // added, context and model are replaced, and the pool is not touched.
        if (downloadTask != null) {
            downloadTask
                    .setContext(context)
                    .addStatusListener(downloadId, downloadListener)
                    .setDownloadModel(eventModel)
                    .bind();
            return;
        }

        // The pool branch and the create branch choose the key the same way. They use the existing
        // url key first, then a new key from UrlKeyManager.createKey, and finally the raw url when
        // no key can be made or filtering is off.
        if (!idleTasks.isEmpty()) {
            if (filterDownloadUrlKey) {
                if (!TextUtils.isEmpty(urlKey)) {
                    startTaskFromPool(context, downloadId, downloadListener, eventModel, urlKey);
                } else {
                    String minifyUrlKey = UrlKeyManager.getInstance().createKey(eventModel);
                    // An empty key from createKey means the model cannot be keyed, so the raw url
                    // is used instead.
                    if (TextUtils.isEmpty(minifyUrlKey)) {
                        bindTaskFromPool(context, downloadId, downloadListener, eventModel);
                    } else {
                        startTaskFromPool(context, downloadId, downloadListener, eventModel, minifyUrlKey);
                        // The new key is copied onto an AdDownloadModel only if it has none, after
                        // the task is already bound.
                        if (eventModel instanceof AdDownloadModel && TextUtils.isEmpty(((AdDownloadModel) eventModel).getTaskKey())) {
                            ((AdDownloadModel) eventModel).setTaskKey(minifyUrlKey);
                        }
                    }
                }
            } else {
                bindTaskFromPool(context, downloadId, downloadListener, eventModel);
            }
        } else {
            if (filterDownloadUrlKey) {
                if (!TextUtils.isEmpty(urlKey)) {
                    createTask(context, downloadId, downloadListener, eventModel, urlKey);
                } else {
                    String minifyUrlKey = UrlKeyManager.getInstance().createKey(eventModel);
                    if (TextUtils.isEmpty(minifyUrlKey)) {
                        createTaskByUrl(context, downloadId, downloadListener, eventModel);
                    } else {
                        createTask(context, downloadId, downloadListener, eventModel, minifyUrlKey);
                        if (eventModel instanceof AdDownloadModel && TextUtils.isEmpty(((AdDownloadModel) eventModel).getTaskKey())) {
                            ((AdDownloadModel) eventModel).setTaskKey(minifyUrlKey);
                        }
                    }
                }
            } else {
                createTaskByUrl(context, downloadId, downloadListener, eventModel);
            }
        }
    }


    /**
     * 通知下载状态变化
     */
    public void dispatchOnDownloadEvent(final DownloadModel eventModel, final DownloadController controller, final DownloadEventConfig eventConfig) {
        // Posted to the main thread, so listeners run there after this method returns. Entries are
        // plain listeners or SoftReferences; a reference already cleared by the collector is
        // skipped.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Iteration walks a snapshot of the copy-on-write list, so a listener added during
                // dispatch is not called in this round.
                for (Object o : listeners) {
                    if (o instanceof DownloadListener) {
                        ((DownloadListener) o).onDownloadStart(eventModel, controller, eventConfig);
                    } else if (o instanceof SoftReference) {
                        o = ((SoftReference<? extends DownloadListener>) o).get();
                        if (o instanceof DownloadListener) {
                            ((DownloadListener) o).onDownloadStart(eventModel, controller, eventConfig);
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加下载监听器
     */
    public void addListener(DownloadListener downloadListener) {
        // Null is ignored. The same listener added twice is stored twice and is called twice per
        // event.
        if (downloadListener != null) {
            // With the fix_listener_oom bug-fix flag on, the listener is held softly and may be
            // collected under memory pressure, after which it receives no more callbacks;
            // otherwise it is held strongly.
            if (DownloadSetting.obtainGlobal().optBugFix("fix_listener_oom", false)) {
                listeners.add(new SoftReference<DownloadListener>(downloadListener));
            } else {
                listeners.add(downloadListener);
            }
        }
    }

    /**
     * notify downloader update
     */
    public void notifyDownloadChanged(final DownloadInfo downloadInfo) {
        // Same main-thread fan-out as dispatchOnDownloadEvent, calling onDownloadUpdate on each
        // live listener.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if (o instanceof DownloadListener) {
                        ((DownloadListener) o).onDownloadUpdate(downloadInfo);
                    } else if (o instanceof SoftReference) {
                        o = ((SoftReference<? extends DownloadListener>) o).get();
                        if (o instanceof DownloadListener) {
                            ((DownloadListener) o).onDownloadUpdate(downloadInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * downloader event
     */
    public void notifyDownloadCompleted(final DownloadInfo downloadInfo, final String path) {
        // Same fan-out, calling onDownloadFinished with the download info and path.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if (o instanceof DownloadListener) {
                        ((DownloadListener) o).onDownloadFinished(downloadInfo, path);
                    } else if (o instanceof SoftReference) {
                        o = ((SoftReference<? extends DownloadListener>) o).get();
                        if (o instanceof DownloadListener) {
                            ((DownloadListener) o).onDownloadFinished(downloadInfo, path);
                        }
                    }
                }
            }
        });

    }

    /**
     * downloader event
     */
    public void notifyDownloadFailed(final DownloadInfo downloadInfo, final BaseException baseException, final String path) {
        // Same fan-out, calling onDownloadFailed with the info, exception and path.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if (o instanceof DownloadListener) {
                        ((DownloadListener) o).onDownloadFailed(downloadInfo, baseException, path);
                    } else if (o instanceof SoftReference) {
                        o = ((SoftReference<? extends DownloadListener>) o).get();
                        if (o instanceof DownloadListener) {
                            ((DownloadListener) o).onDownloadFailed(downloadInfo, baseException, path);
                        }
                    }
                }
            }
        });
    }

    /**
     * notify status changed
     */
    public void notifyDownloadStatus(final DownloadInfo downloadInfo, final String status) {
        // Same fan-out, calling onDownloadStatus with the status string.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Object o : listeners) {
                    if (o instanceof DownloadListener) {
                        ((DownloadListener) o).onDownloadStatus(downloadInfo, status);
                    } else if (o instanceof SoftReference) {
                        o = ((SoftReference<? extends DownloadListener>) o).get();
                        if (o instanceof DownloadListener) {
                            ((DownloadListener) o).onDownloadStatus(downloadInfo, status);
                        }
                    }
                }
            }
        });
    }

    /**
     * 停止某一个下载任务，空闲的任务放回复用池
     */
    public void stopTask(String url, int status) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean filterDownloadUrlKey = false;
        if (GlobalInfo.getDownloadSettings().optInt("filter_download_url_key", 0) == 1) {
            filterDownloadUrlKey = true;
        }
        // Same key rule as bindDownload: the url key is used only when filtering is on and the url
        // has one; otherwise the raw url is the key.
        String urlKey = UrlKeyManager.getInstance().getKey(url);

        DownloadTask downloadTask = null;
        if (filterDownloadUrlKey && !TextUtils.isEmpty(urlKey)) {
            downloadTask = taskMap.get(urlKey);
        } else {
            downloadTask = taskMap.get(url);
        }
        if (downloadTask == null) {
            return;
        }

        // Only when unbind(status) returns true is the task pooled and taken out of taskMap,
        // together with its UrlKeyManager entry. Otherwise it stays bound under its key.
        if (downloadTask.unbind(status)) {
            idleTasks.add(downloadTask);
            if (filterDownloadUrlKey && !TextUtils.isEmpty(urlKey)) {
                taskMap.remove(urlKey);
                UrlKeyManager.getInstance().removeKey(urlKey);
            } else {
                taskMap.remove(url);
            }
        }
        // Reached whenever a task was found, even if unbind returned false; a stop with no
        // matching task never triggers recycling.
        maybeRecycle();
    }

    // endregion

    // ---------------------------------------------------------------------------------------------
    // region 【配置 方法】
    // ---------------------------------------------------------------------------------------------
    public void continueTask(String url, long downloadId, int action, DownloadEventConfig eventConfig, DownloadController controller) {
        // Passes null for both click listeners, so the task's listener setters receive null.
        updateTask(url, downloadId, action, eventConfig, controller, null, null);
    }

    public void continueTaskWithListener(String url, long downloadId, int action, DownloadEventConfig eventConfig, DownloadController controller, IDownloadButtonClickListener buttonClickListener) {
        updateTask(url, downloadId, action, eventConfig, controller, null, buttonClickListener);
    }

    /**
     * 更新任务的 id、事件配置、控制器与点击监听，然后执行对应操作。
     */
    public void updateTask(String url, long downloadId, int action, DownloadEventConfig eventConfig, DownloadController controller,
                           OnItemClickListener itemClickListener, IDownloadButtonClickListener buttonClickListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean filterDownloadUrlKey = false;
        if (GlobalInfo.getDownloadSettings().optInt("filter_download_url_key", 0) == 1) {
            filterDownloadUrlKey = true;
        }

        String urlKey = UrlKeyManager.getInstance().getKey(url);

        DownloadTask downloadTask = null;
        if (filterDownloadUrlKey && !TextUtils.isEmpty(urlKey)) {
            downloadTask = taskMap.get(urlKey);
        } else {
            downloadTask = taskMap.get(url);
        }
        // The setters run before performAction, so the action sees the new id, config, controller
        // and listeners. If no task is stored under the key, the call does nothing.
        if (downloadTask != null) {
            downloadTask
                    .setId(downloadId)
                    .setEventConfig(eventConfig)
                    .setController(controller)
                    .setItemClickListener(itemClickListener)
                    .setButtonClickListener(buttonClickListener)
                    .performAction(action);
        }
    }

    /**
     * 设定任务标记
     */
    public void setTaskRetained(String url, boolean isHomePageDownload) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean filterDownloadUrlKey = false;
        if (GlobalInfo.getDownloadSettings().optInt("filter_download_url_key", 0) == 1) {
            filterDownloadUrlKey = true;
        }
        String urlKey = UrlKeyManager.getInstance().getKey(url);

        DownloadTask downloadTask = null;
        if (filterDownloadUrlKey && !TextUtils.isEmpty(urlKey)) {
            downloadTask = taskMap.get(urlKey);
        } else {
            downloadTask = taskMap.get(url);
        }
        // Unknown urls are ignored; only a task currently stored under the resolved key gets the
        // flag.
        if (downloadTask != null) {
            downloadTask.setFlag(isHomePageDownload);
        }
    }

    // endregion


    private DownloadTaskManager() {
        // Concurrent collections let TaskRunner threads and the main-thread dispatch read and
        // change them without holding the class lock.
        taskMap = new ConcurrentHashMap<>();
        idleTasks = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
        // Bound to the main looper; dispatchOnDownloadEvent and every notify method post through
        // it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    // ---------------------------------------------------------------------------------------------
    // region 【成员变量】
    // ---------------------------------------------------------------------------------------------
    private static volatile DownloadTaskManager instance;

    /**
     * Time of the last recycle check in milliseconds; 0 until maybeRecycle first runs.
     */
    private long lastCleanTime;
    /**
     * Unbound tasks kept for reuse: stopTask appends them and the pool methods take them from
     * index 0.
     */
    private final List<DownloadTask> idleTasks;
    /**
     * Bound tasks, keyed by url key or raw url; stopTask and the pool methods move tasks between
     * this map and idleTasks.
     */
    private final Map<String, DownloadTask> taskMap;

    /**
     * Typed as Object because it holds both DownloadListener and SoftReference<DownloadListener>
     * entries.
     */
    private final CopyOnWriteArrayList<Object> listeners;
    private final Handler mainHandler;
    // endregion
}
