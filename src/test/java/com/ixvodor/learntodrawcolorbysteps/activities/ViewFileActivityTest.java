/*
 * Robolectric tests, with native graphics, of the screen that shows, shares and deletes one saved
 * work. Works are made in two ways. saveWork inserts an entry into the test media store and writes
 * a JPEG through the returned uri, while saveByPath writes a PNG straight into DCIM/LearnToDraw.
 * open starts the screen with the file's absolute path in the FILEPATH extra. confirmDelete
 * presses delete, then the alert's positive button. The delete tests cover a plain delete, a file
 * the store has no row for, and a file owned by another package, where deleting needs the user's
 * consent.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.ixvodor.learntodrawcolorbysteps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewFileActivityTest {
    /**
     * The same folder as the relative_path DCIM/LearnToDraw that saveWork gives the store.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LearnToDraw");

    @Before
    public void registerMediaStore() {
        // Registered before each test; the not-yet-indexed test then registers its own store under
        // the same authority.
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, "media");
    }

    /** Saves a red 30x20 JPEG through MediaStore as the paint book does; owner null: this app. */
    private File saveWork(String owner) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", "paint_1.jpg");
        values.put("relative_path", "DCIM/LearnToDraw");
        // Set only when given, so a work saved with null carries no owner entry.
        if (owner != null) {
            values.put("owner_package_name", owner);
        }
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The returned File assumes the store places the entry at its relative_path and display
        // name under external storage.
        return new File(folder, "paint_1.jpg");
    }

    /** Writes an 8x8 PNG straight into the works folder, as the colouring screen saves. */
    private File saveByPath(String name) throws Exception {
        folder.mkdirs();
        File work = new File(folder, name);
        try (OutputStream out = new FileOutputStream(work)) {
            // An empty 8x8 bitmap; only the file's presence matters to the tests that use it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return work;
    }

    private ViewFileActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFileActivity.class).putExtra("FILEPATH", file.getAbsolutePath());
        return Robolectric.buildActivity(ViewFileActivity.class, intent).setup().get();
    }

    private void confirmDelete(ViewFileActivity view) {
        view.deleteButton.performClick();
        // Idles so what the confirmation posts, such as the delete and finish, runs before the
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSavedWork() throws Exception {
        ViewFileActivity view = open(saveWork(null));
        Bitmap shown = ((BitmapDrawable) view.imageView.getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        int pixel = shown.getPixel(15, 10);
        // JPEG shifts colours slightly, so red is checked within a margin.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void shareOffersAReadableContentUri() throws Exception {
        File work = saveWork(null);
        ViewFileActivity view = open(work);
        view.shareButton.performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The uri's bytes must equal the file's bytes exactly, so the share hands over the file
        // itself and not a re-encoded copy.
        assertEquals("com.ixvodor.learntodrawcolorbysteps.provider", uri.getAuthority());
        try (InputStream in = view.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(work.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteRemovesAWorkSavedByPathFromDiskAndList() throws Exception {
        File work = saveByPath("coloring_1.png");
        ActivityController<WorkListActivity> list = Robolectric.buildActivity(WorkListActivity.class).setup();
        // The list picks up the file written by path.
        assertEquals(1, list.get().files.size());

        ViewFileActivity view = open(work);
        confirmDelete(view);
        assertFalse(work.exists());
        assertTrue(view.isFinishing());
        // Pausing and resuming makes the list read the folder again, and the deleted file is gone.
        list.pause().resume();
        assertEquals(0, list.get().files.size());
    }

    /** A store that has not indexed the files written by path yet, as before the host's scan. */
    public static class UnscannedStore extends host.MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // An empty cursor with the requested columns makes every lookup find nothing, as for a
            // file the store has not scanned.
            return new MatrixCursor(projection);
        }
    }

    @Test
    public void deleteOfAWorkNotYetIndexedSaysSoAndKeepsIt() throws Exception {
        Robolectric.setupContentProvider(UnscannedStore.class, "media");
        File work = saveByPath("coloring_2.png");
        ViewFileActivity view = open(work);
        confirmDelete(view);
        // With no store row, the file stays, a failure toast shows and the screen stays open.
        assertTrue(work.exists());
        assertEquals("File Not Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(view.isFinishing());
    }

    @Test
    public void refusedDeleteAsksTheUserAndTheAnswerReachesTheCallback() throws Exception {
        // Owned by another package, so the delete becomes a request for the user's consent through
        // an IntentSender, whose request code is read back here.
        ViewFileActivity view = open(saveWork("an.earlier.install"));
        confirmDelete(view);
        int requestCode = shadowOf(view).getLastIntentSenderRequest().requestCode;

        // A cancelled answer keeps the screen open with a failure toast; an OK answer with the
        // same request code reports success and finishes.
        shadowOf(view).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("File Not Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(view.isFinishing());
        shadowOf(view).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals("File Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }
}
