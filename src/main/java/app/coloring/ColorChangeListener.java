/*
 * Passes each color chosen in the color picker to the coloring activity as its current color, then
 * logs it in hex.
 */
package app.coloring;

import android.util.Log;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ColorPicker;

public final class ColorChangeListener implements ColorPicker.OnColorChangedListener {
    public final ColoringBookActivity activity;

    public ColorChangeListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    public final void colorChanged(int i) {
        this.activity.setCurrentColor(i);
        StringBuilder sb = new StringBuilder("colorChangedListener: ");
        sb.append('#');
        // For an opaque color such as 0xFFFF8800 the hex string is ffff8800, and dropping the
        // first two digits (the alpha) logs #ff8800.
        String substring = Integer.toHexString(i).substring(2);
        sb.append(substring);
        Log.d("datacolor", sb.toString());
    }
}
