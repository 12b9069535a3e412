package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

/**
 * Sends every click to the activity's onBackClick, passing along the
 * clicked view.
 */
public final class InitViewsClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public InitViewsClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
