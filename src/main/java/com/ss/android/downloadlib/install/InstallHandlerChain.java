/*
 * Singleton chain that runs install handlers one after another, LinkModeHandler first and
 * InstallGuideHandler second, before the caller's callback. A handler advances the chain only by
 * calling onContinue, possibly later, as after a dialog; one that never calls it stops the chain
 * there.
 */
package com.ss.android.downloadlib.install;

import com.ss.android.socialbase.appdownloader.handler.InstallCallback;
import com.ss.android.socialbase.appdownloader.handler.InstallHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * installHandler 责任链
 */
public class InstallHandlerChain implements InstallHandler {
    private static volatile InstallHandlerChain instance;
    private List<InstallHandler> handlers;

    private InstallHandlerChain() {
        handlers = new ArrayList<>();
        handlers.add(new LinkModeHandler());
        handlers.add(new InstallGuideHandler());
    }

    public static InstallHandlerChain getInstance() {
        if (instance == null) {
            synchronized (InstallHandlerChain.class) {
                if (instance == null) {
                    instance = new InstallHandlerChain();
                }
            }
        }
        return instance;
    }

    /**
     * Trace with the two handlers: index 0 runs LinkModeHandler, its onContinue calls index 1,
     * InstallGuideHandler, whose onContinue calls index 2, which equals the size, so the outer
     * callback runs.
     */
    private void dispatchFrom(final DownloadInfo downloadInfo, final int index, final InstallCallback callback) {
        if (index == handlers.size() || index < 0) {
            callback.onContinue();
        } else {
            handlers.get(index).handle(downloadInfo, new InstallCallback() {
                @Override
                public void onContinue() {
                    dispatchFrom(downloadInfo, index + 1, callback);
                }
            });
        }
    }

    @Override
    public void handle(DownloadInfo downloadInfo, InstallCallback callback) {
        if (downloadInfo == null || handlers.size() == 0) {
            if (callback != null) {
                callback.onContinue();
            }
        } else {
            dispatchFrom(downloadInfo, 0, callback);
        }
    }
}
