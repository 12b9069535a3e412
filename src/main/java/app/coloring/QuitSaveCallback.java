package app.coloring;

import android.widget.Toast;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import dialogs.LoadingIndicator;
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
        LoadingIndicator.hide();
        Toast.makeText(activity, path != null ? R.string.image_save : R.string.savefailed, Toast.LENGTH_SHORT).show();
        activity.exitToDrawing();
    }
}
