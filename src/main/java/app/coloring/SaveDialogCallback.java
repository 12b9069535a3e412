package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import task.SaveImageTask;

/**
 * After a save: hides the indicator and tells whether the picture was saved.
 */
public final class SaveDialogCallback implements SaveImageTask.Callback {
    public final ColoringBookActivity activity;

    public SaveDialogCallback(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onSaved(String path) {
        new SaveImageCallback(activity).onSaved(path);
    }
}
