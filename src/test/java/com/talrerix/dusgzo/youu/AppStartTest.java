/*
 * Starts MainActivity from the launch intent the package manager resolves for the app. It checks
 * the tab count, the first page and fragment, that a touch on the pager is not handled, and that
 * selecting a tab moves the page. The main looper is idled after the start and after each
 * selection so that posted fragment and layout work is done before the assertions. Finally the
 * decor view is drawn into a bitmap and saved as PNG; NATIVE graphics mode makes that drawing
 * produce real pixels.
 */
package com.talrerix.dusgzo.youu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.talrerix.dusgzo.youu.fragment.HomeFrament;
import com.talrerix.dusgzo.youu.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: App, then the manifest's launcher activity with its five tabs. Also the
 * README's start command, which writes the first screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheHomeTabWithFiveTabsThatAloneChangeThePage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The Robolectric application is an App, and getInstance returns that same object.
        assertTrue(App.getInstance() == app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null launch intent would mean the manifest declares no launcher activity for the
        // package.
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((MainActivity) activity).getSupportFragmentManager().getFragments().get(0) instanceof HomeFrament);
        // onTouchEvent returning false for ACTION_DOWN shows the pager takes no touches, so only
        // tab selection changes the page.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        tabs.selectTab(4);
        ShadowLooper.idleMainLooper();
        assertEquals(4, pager.getCurrentItem());
        // Asking the adapter for position 4 gives the fragment on the page just selected.
        assertTrue(pager.getAdapter().instantiateItem(pager, 4) instanceof SettingFragment);

        tabs.selectTab(0);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
