package navigation;

import android.Manifest;
import android.os.Build;

import utils.PermissionHelper;

/**
 * Gate of the home screen's buttons: a screen opens only with storage access. When blocked, the
 * permission is requested from the home screen (PermissionHelper.context), whose
 * onRequestPermissionsResult then opens the chosen screen or shows the permission-denied dialog.
 */
public final class NavigationGate {
    public static boolean isAllowed() {
        return PermissionHelper.isStoragePermissionGranted();
    }

    public static void onBlocked() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.context.requestPermissions(permissions, 1);
    }
}
