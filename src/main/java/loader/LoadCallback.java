package loader;

import android.graphics.Bitmap;

/**
 * Told how loading a picture went.
 */
public interface LoadCallback {
    void onLoadStarted();

    void onLoadComplete(Bitmap bitmap);

    void onLoadAborted();

    void onLoadFailed();
}
