package loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvodor.uk.co.senab.photoview.ColourImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picture into a view: "assets://<path>" reads an asset, anything else a file path
 * ("file://" allowed). The decoded bitmap is shown and handed to the callback; a picture that
 * can't be read is a failure, and no uri at all aborts the load.
 */
public final class BitmapLoader {
    private static final String ASSETS = "assets://";
    private static final String FILE = "file://";

    public static void load(ColourImageView view, String uri, LoadCallback callback) {
        callback.onLoadStarted();
        if (uri == null) {
            callback.onLoadAborted();
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = uri.startsWith(ASSETS)
                ? view.getContext().getAssets().open(uri.substring(ASSETS.length()))
                : new FileInputStream(uri.startsWith(FILE) ? uri.substring(FILE.length()) : uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            callback.onLoadFailed();
            return;
        }
        view.setImageBitmap(bitmap);
        callback.onLoadComplete(bitmap);
    }
}
