/*
 * Passes a tap on the save button, with the tapped view, to the colouring screen's saveDialog,
 * which decides what happens next.
 */
package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

/**
 * The save button asks first, through the activity's saveDialog.
 */
public final class SaveButtonClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public SaveButtonClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.saveDialog(view);
    }
}
