package com.ixvodor.learntodrawcolorbysteps.activities;

import android.content.DialogInterface;

/**
 * Click handler that takes no action of its own. AlertDialog dismisses the dialog on its own when a
 * button is pressed.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
