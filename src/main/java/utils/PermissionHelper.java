package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * Keeps the home screen in a static field, so that the static storage-permission check and
 * request (NavigationGate) and the permission-denied dialog can reach it.
 */
public final class PermissionHelper {
    public static Activity context;

    public PermissionHelper(Activity activity) {
        context = activity;
    }

    /**
     * READ_MEDIA_IMAGES on API 33 and above; before that READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE together.
     */
    public static boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return granted(Manifest.permission.READ_MEDIA_IMAGES);
        }
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE) && granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
