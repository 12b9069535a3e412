package dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one "loading" or "saving" indicator shown over a screen.
 */
public final class LoadingIndicator {
    public static ProgressDialog dialog;

    public static void show(Activity activity, String message) {
        hide();
        dialog = ProgressDialog.show(activity, null, message, true, false);
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
