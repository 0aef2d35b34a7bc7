/*
 * Declares six operations an implementer must supply, taking ints, strings, a long, a Context or a
 * downloader DownloadInfo; two of them answer with booleans.
 */
package com.ss.android.socialbase.appdownloader.z;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface j_2 {
    void if__4(int i, int i2, String str, int i3, long j);

    void if__5(int i, int i2, String str, String str2, String str3);

    void if__6(Context context, String str);

    void if__7(DownloadInfo downloadInfo);

    boolean if__8();

    boolean if__3(int i, boolean flag);
}
