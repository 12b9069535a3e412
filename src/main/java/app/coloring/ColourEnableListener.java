/*
 * Keeps the activity's undo and redo buttons in step with the image view's history, enabling each
 * only when its count is nonzero, and logs both counts.
 */
package app.coloring;

import android.util.Log;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.uk.co.senab.photoview.ColourImageView;

public final class ColourEnableListener implements ColourImageView.OnRedoUndoListener {
    public final ColoringBookActivity activity;

    public ColourEnableListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    public final void onRedoUndo(int i, int i2) {
        this.activity.undoButton.setEnabled(i != 0);
        this.activity.redoButton.setEnabled(i2 != 0);
        StringBuilder sb = new StringBuilder("lambda$addEvents$4$ColoringBookActivity: ");
        sb.append(i);
        // The two counts are appended with no separator, so 1 and 0 log as 10.
        sb.append(i2);
        Log.d("datacolor", sb.toString());
    }
}
