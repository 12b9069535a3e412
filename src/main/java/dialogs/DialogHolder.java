package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Holds a dialog and the context it was made for.
 */
public class DialogHolder {
    public final Context context;
    public final Dialog dialog;

    public DialogHolder(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
