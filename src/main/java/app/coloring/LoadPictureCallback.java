/*
 * Receives the outcome of a picture load for the colouring screen. On success it wraps the bitmap
 * in a ColourBitmapView tied to the screen's fill view, which shows the bitmap for colouring, and
 * then hides the loading indicator. An abort takes the failure path, which hides the indicator and
 * shows a short toast.
 */
package app.coloring;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.uk.co.senab.photoview.ColourBitmapView;

import dialogs.LoadingIndicator;

import loader.LoadCallback;

/**
 * Reload of the picture: a loaded picture becomes the one coloured; a failure is told.
 */
public final class LoadPictureCallback implements LoadCallback {
    public final ColoringBookActivity activity;

    public LoadPictureCallback(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadComplete(Bitmap bitmap) {
        // Constructing the ColourBitmapView is what hands the bitmap to the fill view. The wrapper
        // is kept on the activity.
        activity.imageAttacher = new ColourBitmapView(activity.fillImage, bitmap);
        LoadingIndicator.hide();
    }

    @Override
    public final void onLoadAborted() {
        onLoadFailed();
    }

    @Override
    public final void onLoadFailed() {
        LoadingIndicator.hide();
        Toast.makeText(activity, R.string.loadpicturefailed, Toast.LENGTH_SHORT).show();
    }
}
