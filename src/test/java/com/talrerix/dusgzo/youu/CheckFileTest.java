/*
 * Drives CheckFileActivity after creating files under Robolectric's external storage directory.
 * The scan finishes later, so tests wait with idleUntil on the list's item count or on the empty
 * text. One test checks that only .txt files are listed, nested folders included, and that a tap
 * returns the path with RESULT_OK and finishes. The others cover no match and the all-files access
 * round trip through the system settings screen.
 */
package com.talrerix.dusgzo.youu;

import static com.talrerix.dusgzo.youu.AppTestSupport.findByText;
import static com.talrerix.dusgzo.youu.AppTestSupport.idleUntil;
import static com.talrerix.dusgzo.youu.AppTestSupport.item;
import static com.talrerix.dusgzo.youu.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerix.dusgzo.youu.activty.CheckFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Choosing a .txt file from external storage, with and without storage access. */
@RunWith(RobolectricTestRunner.class)
public class CheckFileTest {
    private static CheckFileActivity open() {
        // Kind "txt" selects the files the scan should list; these are the same extras LibraryTest
        // sees the import screen send.
        Intent intent = new Intent().putExtra("kind", "txt").putExtra("type", 3);
        return Robolectric.buildActivity(CheckFileActivity.class, intent).setup().get();
    }

    private static void file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so each path can be created
        // once per test.
        assertTrue(file.createNewFile());
    }

    @Test
    public void listsOnlyTheAskedKindFromNestedFoldersAndReturnsTheTappedPath() throws Exception {
        shadowOf(App.getInstance()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        file("books/classics/红楼梦.txt");
        file("notes.txt");
        file("books/scan.pdf");
        // A file named just "txt", with no extension, must not match, nor the pdf, which leaves
        // exactly two items.
        file("books/txt");
        CheckFileActivity screen = open();
        final RecyclerView list = screen.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(findByText(list, "红楼梦.txt"));
        assertNotNull(findByText(list, "notes.txt"));

        // Both listed files end in .txt, so the assertion holds whichever of them sits at position
        // 0.
        tap(item(list, 0));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("path").endsWith(".txt"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheEmptyLayoutWhenNoFileMatches() throws Exception {
        file("books/scan.pdf");
        final RecyclerView list = open().findViewById(R.id.list);
        // Only a .pdf exists, so the screen is expected to end on its empty layout with this text.
        idleUntil(() -> findByText(list, "没有找到文件") != null);
    }

    /** Taps the screen's ask button, sets all-files access as the user would, and comes back. */
    private static void askAndComeBack(CheckFileActivity screen, int mode) {
        // The ask button is found by its text inside the empty picker layout.
        tap(findByText(screen.findViewById(R.id.empty_picker_media), "去授权"));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        setAllFilesAccess(mode);
        // The settings screen returns RESULT_CANCELED with no data both times, so only the app-op
        // mode set before it can decide whether the scan starts.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
    }

    private static void setAllFilesAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) App.getInstance().getSystemService(Context.APP_OPS_SERVICE);
        // Sets the all-files access app op for this app's uid and package in the shadow
        // AppOpsManager.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                App.getInstance().getPackageName(), mode);
    }

    @Test
    public void withoutAccessItsButtonOpensTheSettingsAndOnlyAllowingStartsTheScan() throws Exception {
        file("notes.txt");
        setAllFilesAccess(AppOpsManager.MODE_DEFAULT);
        CheckFileActivity screen = open();
        final RecyclerView list = screen.findViewById(R.id.list);
        askAndComeBack(screen, AppOpsManager.MODE_DEFAULT);
        // After a return without access, 100 ms plus an idle gives any started scan time to
        // finish, so a count of 0 shows that none ran.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());

        askAndComeBack(screen, AppOpsManager.MODE_ALLOWED);
        // Once access is allowed, the single notes.txt is listed.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
