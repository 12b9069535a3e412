package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

/**
 * Sends every click to the activity's redo, passing along the
 * clicked view.
 */
public final class AddEventsSecondClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public AddEventsSecondClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.redo(view);
    }
}
