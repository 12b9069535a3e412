package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ImageCheckBox_define;

/**
 * The gradient toggle: while it is on, fills use a gradient of the current colour.
 */
public final class GradientCheckedListener implements ImageCheckBox_define.OnCheckedChangeListener {
    public final ColoringBookActivity activity;

    public GradientCheckedListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onCheckedChanged(ImageCheckBox_define view, boolean isChecked) {
        activity.fillImage.setGradient(isChecked);
    }
}
