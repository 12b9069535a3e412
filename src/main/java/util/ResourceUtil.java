/*
 * Returns the package that owns a known string resource in the app's resources. It falls back to
 * the app's own package name when that lookup throws NotFoundException.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

import com.ixvodor.learntodrawcolorbysteps.R;

public final class ResourceUtil {
    public static String getPackageNameSafe(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources()
                    .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }
}
