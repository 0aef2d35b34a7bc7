package com.quexin.pickmedialib;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for pickmedialib's permission helper (not served by any registry here): checks
 * runtime permissions, and asks for them, running the callback once all are granted. From Android
 * 11, all-files access is an app-op instead, granted on the system's settings screen.
 */
public class PermissionHelper {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final AtomicInteger requests = new AtomicInteger();

    private static boolean isAppOp(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isGranted(Context context, String permission) {
        if (isAppOp(permission)) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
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
        if (permissions.length == 1 && isAppOp(permissions[0])) {
            ActivityResultLauncher<Intent> settingsLauncher = activity.getActivityResultRegistry().register(
                    "PermissionHelper#" + requests.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            launcher[0].unregister();
                            if (isGranted(activity, MANAGE_EXTERNAL_STORAGE)) {
                                onGranted.run();
                            }
                        }
                    });
            launcher[0] = settingsLauncher;
            settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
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
