package com.ss.android.downloadlib.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadad.api.model.AdLinkListener;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.model.DeepLinkResult;
import com.ss.android.downloadlib.addownload.model.LinkTarget;

import java.net.URISyntaxException;

/**
 * Stand-in for the ad SDK's deep link resolver: opens a link's VIEW intent when an activity takes
 * it and says whether it did. Calls without a context use GlobalInfo's. Listeners, ad ids and log
 * extras serve the ad SDK's event reporting, which is not rebuilt, so they are not used.
 */
public class DeepLinkResolver {

    public static DeepLinkResult resolveUri(Context context, Uri uri) {
        return open(context, uri == null ? null : new Intent(Intent.ACTION_VIEW, uri));
    }

    public static DeepLinkResult resolveWithTarget(Context context, LinkTarget target, String url) {
        Intent intent = viewIntent(url);
        if (intent != null && target != null) {
            intent.setPackage(target.getPackageName());
        }
        return open(context, intent);
    }

    public static DeepLinkResult resolveUrl(Context context, String url) {
        return open(context, viewIntent(url));
    }

    public static DeepLinkResult resolveWithListener(Context context, String url, AdLinkListener listener) {
        return resolveUrl(context, url);
    }

    public static DeepLinkResult resolveAdUrl(AdInfoModel adInfoModel, String adId, String logExtra) {
        return resolveUrl(GlobalInfo.getContext(), adInfoModel == null ? null : adInfoModel.getDownloadUrl());
    }

    public static DeepLinkResult resolveListener(String url, AdLinkListener listener) {
        return resolveUrl(GlobalInfo.getContext(), url);
    }

    /** An intent: url, opened only as a browsable link, never as an explicit component. */
    public static DeepLinkResult resolveIntent(Context context, String url) {
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } catch (URISyntaxException e) {
                intent = null;
            }
        }
        return open(context, intent);
    }

    public static boolean canResolve(Context context, String url) {
        return isTaken(context, viewIntent(url));
    }

    private static Intent viewIntent(String url) {
        return TextUtils.isEmpty(url) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static boolean isTaken(Context context, Intent intent) {
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static DeepLinkResult open(Context context, Intent intent) {
        if (!isTaken(context, intent)) {
            return new DeepLinkResult(false);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return new DeepLinkResult(true);
    }
}
