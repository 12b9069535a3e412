package helper;

import android.app.Activity;
import android.app.Dialog;

import com.ixvodor.learntodrawcolorbysteps.R;

import dialogs.DialogHolder;

/**
 * The save-or-quit dialog of the colouring screen; the screen fills in its content.
 */
public final class QuitDialogHelper extends DialogHolder {
    public QuitDialogHelper(Activity activity) {
        super(activity, new Dialog(activity, R.style.TransparentBackground));
    }
}
