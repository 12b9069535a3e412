package app.coloring;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import task.SaveImageTask;

/**
 * After the save of "save and quit": hides the indicator, tells the outcome and leaves the screen.
 */
public final class QuitSaveCallback implements SaveImageTask.Callback {
    public final ColoringBookActivity activity;

    public QuitSaveCallback(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onSaved(String path) {
        new SaveImageCallback(activity).onSaved(path);
        activity.exitToDrawing();
    }
}
