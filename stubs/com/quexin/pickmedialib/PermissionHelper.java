package com.quexin.pickmedialib;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for pickmedialib's permission helper (not served by any registry here): checks
 * runtime permissions, and asks for them, running the callback once all are granted.
 */
public class PermissionHelper {
    private static final AtomicInteger requests = new AtomicInteger();

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void request(ComponentActivity activity, final Runnable onGranted, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(activity, permission);
        }
        if (granted) {
            onGranted.run();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> permissionLauncher = activity.getActivityResultRegistry().register(
                "PermissionHelper#" + requests.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            onGranted.run();
                        }
                    }
                });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(permissions);
    }
}
