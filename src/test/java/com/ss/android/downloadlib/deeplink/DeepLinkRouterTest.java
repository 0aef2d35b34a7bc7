package com.ss.android.downloadlib.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    @Test
    public void opensALinkOnlyWhereAnActivityTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No activity handles the demo scheme yet, so neither the check nor the open succeeds.
        assertFalse(DeepLinkRouter.canResolve(app, "demo://item/1"));
        assertFalse(DeepLinkRouter.resolveUrl(app, "demo://item/1").isOpened());

        ComponentName viewer = new ComponentName(app, "demo.Viewer");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        // The filter accepts VIEW intents with scheme demo in both the DEFAULT and BROWSABLE
        // categories.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("demo");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        packageManager.addIntentFilterForActivity(viewer, filter);

        assertTrue(DeepLinkRouter.canResolve(app, "demo://item/1"));
        assertTrue(DeepLinkRouter.resolveUrl(app, "demo://item/1").isOpened());
        // getNextStartedActivity takes the recorded Intent off the queue, so the next call sees
        // only activities started after it.
        assertEquals(Uri.parse("demo://item/1"), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(DeepLinkRouter.resolveIntent(app, "intent://item/2#Intent;scheme=demo;end").isOpened());
        assertEquals(Uri.parse("demo://item/2"), shadowOf(app).getNextStartedActivity().getData());
    }
}
