/*
 * Checks how SafeCall treats a failing supplier, depending on the boolean passed to runGuarded,
 * whether the app is debuggable, and the "enable_monitor" download setting. Each test starts from
 * a non-debuggable app registered with GlobalInfo. The setting is removed afterwards so that a
 * value put by one test does not carry into the next.
 */
package com.ss.android.downloadlib.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.ss.android.downloadlib.addownload.GlobalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeCallTest {
    /**
     * Always throws IllegalStateException, so every call that runs it takes the failure path.
     */
    private static final SafeCall.ResultSupplier<String> FAILING = () -> {
        throw new IllegalStateException("boom");
    };
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void releaseBuild() {
        // Clearing FLAG_DEBUGGABLE before setContext gives the release behaviour the first test
        // relies on; the second test sets the flag again itself.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        GlobalInfo.setContext(app);
    }

    @After
    public void clearSettings() {
        GlobalInfo.getDownloadSettings().remove("enable_monitor");
    }

    @Test
    public void onlyATaggedCallSwallowsAFailure() {
        assertEquals("ok", SafeCall.runSafely(() -> "ok"));
        // In a release build, runGuarded with true returns null instead of throwing, while
        // runSafely below lets the same failure through.
        assertNull(SafeCall.runGuarded(true, "tag", FAILING));
        assertThrows(IllegalStateException.class, () -> SafeCall.runSafely(FAILING));
        final SafeException safe = new SafeException(null);
        // A SafeException thrown inside runGuarded(false, ...) comes out as the very same
        // instance, not wrapped again.
        assertSame(safe, assertThrows(SafeException.class, () -> SafeCall.runGuarded(false, "tag", () -> {
            throw safe;
        })));
    }

    @Test
    public void aDebuggableAppRethrowsWhileTheMonitorIsOn() throws Exception {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // With the flag set and no setting put yet, a failure under true is wrapped in
        // SafeException with the original as its cause. Under false it still returns null, and
        // reportError throws.
        SafeException e = assertThrows(SafeException.class, () -> SafeCall.runGuarded(true, "tag", FAILING));
        assertTrue(e.getCause() instanceof IllegalStateException);
        assertNull(SafeCall.runGuarded(false, "tag", FAILING));
        assertThrows(SafeException.class, () -> ExceptionMonitor.getInstance().reportError("bad"));

        // Putting 0 under enable_monitor turns the rethrowing off: the same guarded failure
        // returns null and reportError returns normally.
        GlobalInfo.getDownloadSettings().put("enable_monitor", 0);
        assertNull(SafeCall.runGuarded(true, "tag", FAILING));
        ExceptionMonitor.getInstance().reportError("bad");
    }
}
