package com.ixvodor.learntodrawcolorbysteps.activities;

import android.content.DialogInterface;

/**
 * Dialog button listener with no action; AlertDialog dismisses the dialog on its own when a button
 * is pressed.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
