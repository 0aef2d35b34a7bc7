/*
 * Adds TestFragment to AboutActivity's content view and taps its two pick buttons, answering each
 * request with receiveResult. The image pick is a single-choice GET_CONTENT request: a cancelled
 * result shows no toast, a chosen one toasts the URI. The video pick allows several items, and the
 * picks come back as ClipData, whose count goes into the toast.
 */
package com.talrerix.dusgzo.youu;

import static com.talrerix.dusgzo.youu.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.talrerix.dusgzo.youu.activty.AboutActivity;
import com.talrerix.dusgzo.youu.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Media picking in TestFragment, hosted here by one of the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    @Test
    public void eachRequestComesBackWithItsCodeAndItsPicks() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestFragment picker = new TestFragment();
        // commitNow attaches the fragment at once, so getView is set for the taps below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        ShadowActivity shadow = shadowOf(host);

        tap(picker.getView().findViewById(R.id.btnPickImage));
        Intent single = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, single.getAction());
        assertFalse(single.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        shadow.receiveResult(single, Activity.RESULT_CANCELED, null);
        // No toast has been shown yet in this test, so null proves the cancelled result made none.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(picker.getView().findViewById(R.id.btnPickImage));
        // A fresh request after the cancel; the intent is read again so that the result answers
        // the latest request.
        single = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(single, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/3")));
        assertEquals("content://media/external/images/3", ShadowToast.getTextOfLatestToast());

        tap(picker.getView().findViewById(R.id.btnPickVideo));
        Intent several = shadow.getNextStartedActivityForResult().intent;
        assertEquals("video/*", several.getType());
        assertTrue(several.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // An empty label and a second added item give two URIs, so the toast reports 2.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/external/video/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/video/2")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(several, Activity.RESULT_OK, picked);
        assertEquals("选择了2个视频", ShadowToast.getTextOfLatestToast());
    }
}
