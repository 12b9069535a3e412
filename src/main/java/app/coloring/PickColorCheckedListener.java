package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.view.ImageCheckBox_define;
import com.ixvodor.uk.co.senab.photoview.ColourImageView;

/**
 * The pick-colour toggle: while it is on, a tap on the picture takes the colour under the finger
 * as the current colour (which turns the toggle off again).
 */
public final class PickColorCheckedListener implements ImageCheckBox_define.OnCheckedChangeListener,
        ColourImageView.OnColorPickListener {
    public final ColoringBookActivity activity;

    public PickColorCheckedListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onCheckedChanged(ImageCheckBox_define view, boolean isChecked) {
        activity.fillImage.setOnColorPickListener(isChecked ? this : null);
    }

    @Override
    public final void onColorPicked(int color) {
        activity.smallPicker.setColor(color);
        activity.setCurrentColor(color);
    }
}
