package com.talrerix.dusgzo.youu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the app's tests share: the start, tabs, waits and the started screens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Selects a tab the way a tap does and gives the fragment its page shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T showTab(MainActivity activity, int index) {
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(index);
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.pager);
        return (T) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Runs the main looper until the condition holds, for work that ends on a worker thread. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    /** Taps a view, then runs what the tap posted; ButterKnife's listeners take the next tap only after that. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view under root that shows this text, or null. */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String title(QMUITopBarLayout topBar) {
        return topBar.getTopBar().getTitle().toString();
    }

    /** Makes a screen, or the application's base context, read another store channel. */
    public static void useChannel(Context context, final String channel) throws Exception {
        final Resources shipped = context.getResources();
        Resources resources = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(), shipped.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.channel ? channel : shipped.getString(id);
            }
        };
        Class<?> type = context.getClass();
        while (!hasResourcesField(type)) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField("mResources");
        field.setAccessible(true);
        field.set(context, resources);
    }

    private static boolean hasResourcesField(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.getName().equals("mResources")) {
                return true;
            }
        }
        return false;
    }
}
