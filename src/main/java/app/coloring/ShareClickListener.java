/*
 * On a tap, writes the fill view's current bitmap as a full-quality PNG into the cache folder. It
 * then turns that file into a content Uri through the FileProvider registered under the package
 * name plus ".provider" and offers it in a share chooser. A write error returns before sharing, so
 * a file that wasn't written this time is never offered.
 */
package app.coloring;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the picture as it is now: writes it to "share.png" in the cache folder and offers that
 * file, through the app's FileProvider, in the share chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ColoringBookActivity activity;

    public ShareClickListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onClick(View view) {
        // The same file name is reused on every share, so each share overwrites the previous file.
        File file = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            activity.fillImage.getmBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The authority must match the provider declared for the app, and the file must lie under
        // a path that provider exposes, or the lookup throws.
        Uri uri = FileProvider.getPathStrategy(activity, activity.getPackageName() + ".provider").getUriForFile(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content Uri without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
