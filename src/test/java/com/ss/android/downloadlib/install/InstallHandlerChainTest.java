/*
 * Checks that the install handler chain copies the link mode from the ad model bound for a url
 * onto that url's DownloadInfo before the caller's callback runs. It also checks that the callback
 * still runs when no model is bound for the url or no info is given at all.
 */
package com.ss.android.downloadlib.install;

import static org.junit.Assert.assertEquals;

import com.ss.android.downloadad.api.model.AdInfoModel;
import com.ss.android.downloadlib.DownloadTaskManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallHandlerChainTest {

    @Test
    public void linkModeIsSetBeforeConfirmGuideAndTheCallersCallback() {
        String url = "http://h/chain.apk";
        // The test expects the 2 passed here to show up as the info's link mode inside the
        // callback.
        AdInfoModel model = new AdInfoModel(url, 2, true, true, true);
        DownloadTaskManager.getInstance().bindDownload(RuntimeEnvironment.getApplication(), 1, null, model);
        final List<Integer> seen = new ArrayList<>();

        final DownloadInfo info = new DownloadInfo(7, url);
        // The callback reads the link mode when it runs, so it records 2 only if the chain has
        // already set it.
        InstallHandlerChain.getInstance().handle(info, () -> seen.add(info.getLinkMode()));
        // no model for the url, or no info at all: the install still goes on
        InstallHandlerChain.getInstance().handle(new DownloadInfo(8, "http://h/none.apk"), () -> seen.add(-1));
        InstallHandlerChain.getInstance().handle(null, () -> seen.add(-2));
        // The list is checked right after the three calls, without idling any looper, which shows
        // each callback ran before handle returned and in call order.
        assertEquals(Arrays.asList(2, -1, -2), seen);
    }
}
