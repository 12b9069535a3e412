// Stand-in for AndroidX's ActivityCompat: d(activity, permission) tells whether to show the
// rationale for asking the permission (the framework's shouldShowRequestPermissionRationale).
package c0;

import android.app.Activity;

public final class b_2 {
    public static boolean d(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
