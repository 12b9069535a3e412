/*
 * Resolves a colour resource through the activity's resources and sets it on the image view as a
 * single-colour tint for every state.
 */
package ui;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.ixvodor.learntodrawcolorbysteps.activities.PaintBookActivity;

public final class ColorTintHelper {
    public static void applyTint(PaintBookActivity activity, int colorRes, ImageView target) {
        ColorStateList tint = ColorStateList.valueOf(activity.getResources().getColor(colorRes));
        target.setImageTintList(tint);
    }
}
