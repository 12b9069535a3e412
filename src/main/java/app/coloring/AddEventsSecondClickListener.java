package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

/**
 * Sends every click to the activity's _lambda$addEvents$2$ColoringBookActivity, passing along the
 * clicked view.
 */
public final class AddEventsSecondClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public AddEventsSecondClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$addEvents$2$ColoringBookActivity(view);
    }
}
