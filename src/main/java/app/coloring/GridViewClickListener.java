/*
 * Forwards each click to the grid activity's onBackClick with the clicked view, keeping no state
 * of its own beyond the activity.
 */
package app.coloring;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

public final class GridViewClickListener implements View.OnClickListener {
    public final GridViewActivity activity;

    public GridViewClickListener(GridViewActivity gridViewActivity) {
        this.activity = gridViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
