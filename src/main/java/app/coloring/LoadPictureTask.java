/*
 * Waits two seconds on a background thread, then loads the activity's picture into its fill image
 * on the main thread. On success it wraps the bitmap in a ColourBitmapView, puts back any saved
 * bitmap, hides the loading indicator and switches the coloring mode. On abort or failure it hides
 * the indicator, shows a toast and closes the activity.
 */
package app.coloring;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;
import com.ixvodor.uk.co.senab.photoview.ColourBitmapView;

import loader.BitmapLoader;
import loader.LoadCallback;
import dialogs.LoadingIndicator;

public final class LoadPictureTask extends AsyncTask {
    public final ColoringBookActivity activity;

    public LoadPictureTask(ColoringBookActivity coloringBookActivity) {
        super();
        this.activity = coloringBookActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Waits two seconds before the picture is loaded.
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The result is always null; only the delay matters to onPostExecute.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The activity's fillImage and picturePath must already be set, since they are read here
        // after the delay.
        BitmapLoader.load(this.activity.fillImage, this.activity.picturePath, new LoadCallback() {
            @Override
            public final void onLoadStarted() {
            }

            @Override
            public final void onLoadComplete(Bitmap bitmap) {
                ColoringBookActivity coloringActivity = activity;
                coloringActivity.imageAttacher = new ColourBitmapView(coloringActivity.fillImage, bitmap);
                Bitmap savedBitmap = coloringActivity.savedBitmap;
                // A non-null saved bitmap is set on the fill image after the attacher is built
                // from the loaded bitmap, so it is what the view ends up showing.
                if (savedBitmap != null) {
                    coloringActivity.fillImage.setImageBT(savedBitmap);
                    Log.d("datacolor", "onLoadingComplete: " + coloringActivity.fillImage);
                }
                LoadingIndicator.hide();
                int currentMode = coloringActivity.currentMode;
                // Mode 2 becomes 1, mode 1 stays 1, and any other value, such as 0, becomes 2.
                if (currentMode == 2) {
                    coloringActivity.currentMode = 1;
                } else if (currentMode != 1) {
                    coloringActivity.currentMode = 2;
                }
            }

            @Override
            public final void onLoadAborted() {
                LoadingIndicator.hide();
                // Both failure paths copy the LEARN extra into DrawActivity.isResuming before
                // finishing, using false when the extra is absent.
                DrawActivity.isResuming = activity.getIntent().getBooleanExtra("LEARN", false);
                Toast.makeText(activity, activity.getString(R.string.loadpicturefailed), Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public final void onLoadFailed() {
                LoadingIndicator.hide();
                DrawActivity.isResuming = activity.getIntent().getBooleanExtra("LEARN", false);
                Toast.makeText(activity, activity.getString(R.string.loadpicturefailed), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
}
