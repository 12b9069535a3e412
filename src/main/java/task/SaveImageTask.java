package task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.ixvodor.learntodrawcolorbysteps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.coloring.BaseActivity;

/**
 * Saves a bitmap as "Coloring_<key>.png" in DCIM/<app_folder>, where the saved-works list finds it;
 * a later save with the same key replaces the file. Key 0 is no key: such a save is named by the
 * millisecond clock instead, as the paint book names its saves, so it replaces no earlier work.
 * Params: the bitmap and the key.
 */
public final class SaveImageTask extends AsyncTask<Object, Void, String> {
    /**
     * Told the saved file's path, or null when saving failed.
     */
    public interface Callback {
        void onSaved(String path);
    }

    public Callback callback;

    @Override
    protected String doInBackground(Object... params) {
        Bitmap bitmap = (Bitmap) params[0];
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                BaseActivity.appContext.getString(R.string.app_folder));
        dir.mkdirs();
        Object key = params[1].equals(0) ? System.currentTimeMillis() : params[1];
        File file = new File(dir, "Coloring_" + key + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        callback.onSaved(path);
    }
}
