package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import u9.GridItemListener;

/**
 * Declares nothing beyond the stored grid activity reference.
 */
public final class GridViewCallback implements GridItemListener {
    public final GridViewActivity activity;

    public GridViewCallback(GridViewActivity gridViewActivity) {
        this.activity = gridViewActivity;
    }
}
