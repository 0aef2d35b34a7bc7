/*
 * Static entry point for deep-link resolution: each method forwards its arguments unchanged to the
 * matching DeepLinkResolver method and returns that result as is, so the class keeps no state and
 * adds no checks of its own. Callers pick the variant by what they hold, such as a Uri, a URL
 * string, a link target, an ad model or a listener.
 */
package com.ss.android.downloadlib.deeplink;

import android.content.Context;
import android.net.Uri;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadad.api.model.AdLinkListener;
import com.ss.android.downloadlib.addownload.model.DeepLinkResult;
import com.ss.android.downloadlib.addownload.model.LinkTarget;

public class DeepLinkRouter {

    public static DeepLinkResult resolveUri(Context context, Uri uri) {
        return DeepLinkResolver.resolveUri(context, uri);
    }

    public static DeepLinkResult resolveWithTarget(Context context, LinkTarget target, String url) {
        return DeepLinkResolver.resolveWithTarget(context, target, url);
    }
    public static DeepLinkResult resolveUrl(Context context, String url) {
        return DeepLinkResolver.resolveUrl(context, url);
    }

    public static DeepLinkResult resolveWithListener(Context context, String url, AdLinkListener listener) {
        return DeepLinkResolver.resolveWithListener(context, url, listener);
    }

    public static DeepLinkResult resolveAdUrl(AdInfoModel adInfoModel, String adId, String logExtra) {
        return DeepLinkResolver.resolveAdUrl(adInfoModel, adId, logExtra);
    }

    public static DeepLinkResult resolveListener(String url, AdLinkListener listener) {
        return DeepLinkResolver.resolveListener(url, listener);
    }

    public static DeepLinkResult resolveIntent(Context context, String url) {
        return DeepLinkResolver.resolveIntent(context, url);
    }

    /**
     * Nothing is checked here, so null handling and failure behaviour for the context and URL are
     * whatever DeepLinkResolver.canResolve does.
     */
    public static boolean canResolve(Context context, String url) {
        return DeepLinkResolver.canResolve(context, url);
    }
}
