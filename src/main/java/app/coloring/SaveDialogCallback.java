package app.coloring;

import android.widget.Toast;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import dialogs.LoadingIndicator;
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
        LoadingIndicator.hide();
        Toast.makeText(activity, path != null ? R.string.image_save : R.string.savefailed, Toast.LENGTH_SHORT).show();
    }
}
