/*
 * The tap position indexes the activity's pictureList, and that item's name is joined to the asset
 * folder prefix and passed as the bigpic extra.
 */
package app.coloring;

import adapter.GridItemListener;

import android.content.Intent;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import model.PictureItem;

/**
 * Opens the tapped picture of the grid on the colouring screen.
 */
public final class GridViewCallback implements GridItemListener {
    public final GridViewActivity activity;

    public GridViewCallback(GridViewActivity gridViewActivity) {
        this.activity = gridViewActivity;
    }

    @Override
    public final void onItemClick(int position) {
        // The position must be a valid index into pictureList, and the cast assumes every entry is
        // a PictureItem.
        PictureItem item = (PictureItem) activity.pictureList.get(position);
        Intent intent = new Intent(activity, ColoringBookActivity.class);
        intent.putExtra("bigpic", "assets://SecretGarden/" + item.name);
        activity.startActivity(intent);
    }
}
