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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerix.dusgzo.youu.activty.CheckFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Job 8: choosing a .txt file from external storage, with and without the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class CheckFileTest {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private static CheckFileActivity open() {
        Intent intent = new Intent().putExtra("kind", "txt").putExtra("type", 3);
        return Robolectric.buildActivity(CheckFileActivity.class, intent).setup().get();
    }

    private static void file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    @Test
    public void listsOnlyTheAskedKindFromNestedFoldersAndReturnsTheTappedPath() throws Exception {
        shadowOf(App.getInstance()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        file("books/classics/红楼梦.txt");
        file("notes.txt");
        file("books/scan.pdf");
        file("books/txt");
        CheckFileActivity screen = open();
        final RecyclerView list = screen.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(findByText(list, "红楼梦.txt"));
        assertNotNull(findByText(list, "notes.txt"));

        tap(item(list, 0));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("path").endsWith(".txt"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheEmptyLayoutWhenNoFileMatches() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(MANAGE);
        file("books/scan.pdf");
        final RecyclerView list = open().findViewById(R.id.list);
        idleUntil(() -> findByText(list, "没有找到文件") != null);
    }

    /** Taps the screen's ask button and answers the request as the user would. */
    private static RecyclerView askAndAnswer(boolean grant) {
        CheckFileActivity screen = open();
        tap(findByText(screen.findViewById(R.id.empty_picker_media), "去授权"));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(MANAGE, request.requestedPermissions[0]);
        if (grant) {
            shadowOf(App.getInstance()).grantPermissions(MANAGE);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return screen.findViewById(R.id.list);
    }

    @Test
    public void withoutPermissionItsButtonAsksAndOnlyAGrantStartsTheScan() throws Exception {
        file("notes.txt");
        RecyclerView refused = askAndAnswer(false);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, refused.getAdapter().getItemCount());

        final RecyclerView granted = askAndAnswer(true);
        idleUntil(() -> granted.getAdapter().getItemCount() == 1);
    }
}
