package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ImageCheckBox_define;

/**
 * The draw-line toggle: while it is on, the finger draws lines on the picture instead of filling.
 */
public final class DrawLineCheckedListener implements ImageCheckBox_define.OnCheckedChangeListener {
    public final ColoringBookActivity activity;

    public DrawLineCheckedListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onCheckedChanged(ImageCheckBox_define view, boolean isChecked) {
        activity.fillImage.setDrawLine(isChecked);
    }
}
