package utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Settings button of the permission-denied dialog: opens this app's details page in the system
 * settings, where the storage permission can be granted, and closes the dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SettingsClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = dialog.getContext();
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
        dialog.dismiss();
    }
}
