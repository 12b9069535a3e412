/*
 * Appends the package name and then resourcePath to the caller's builder, which is changed in
 * place, and parses the result as a Uri.
 */
package ui;

import android.net.Uri;

import com.ixvodor.learntodrawcolorbysteps.activities.DrawingListActivity;

public final class UriBuilder {
    public static Uri build(DrawingListActivity activity, StringBuilder appendix, String resourcePath) {
        appendix.append(activity.getPackageName());
        appendix.append(resourcePath);
        return Uri.parse(appendix.toString());
    }
}
