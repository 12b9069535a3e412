/*
 * Dismisses a dialog created from the stored AlertDialog.Builder when a button is clicked;
 * saveDialog uses it for its negative button.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder dialogBuilder;

    public DismissDialogListener(AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogBuilder.create().dismiss();
    }
}
