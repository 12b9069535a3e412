/*
 * Dialog button handler holding an AlertDialog.Builder; on any click it calls create() on that
 * builder and dismisses the dialog that call returns, ignoring both arguments.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder dialogBuilder;
    public DismissDialogListener(AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        this.dialogBuilder.create().dismiss();
    }


}
