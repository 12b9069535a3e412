package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

/**
 * Sends every click to the activity's undo, passing along the
 * clicked view.
 */
public final class AddEventsFirstClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public AddEventsFirstClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.undo(view);
    }
}
