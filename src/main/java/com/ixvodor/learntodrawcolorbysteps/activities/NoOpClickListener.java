package com.ixvodor.learntodrawcolorbysteps.activities;

import android.content.DialogInterface;

/**
 * Click handler that takes no action of its own. The static it reads is stored in a local variable
 * that goes nowhere. AlertDialog dismisses the dialog on its own when a button is pressed.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = PaintBookActivity.DEFAULT_VALUE;
    }
}
