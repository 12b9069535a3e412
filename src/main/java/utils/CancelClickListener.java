package utils;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the permission-denied dialog: closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
