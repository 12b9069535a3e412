/*
 * Robolectric tests, with native graphics so bitmap pixels are real, that drive the paint book
 * through its UI and check what it draws. They cover stroke width, shapes, fill, eraser, clear,
 * save and share. Each test first calls start with a media store class, which registers it under
 * the "media" authority and opens the paint book from the home screen's paint button, keeping the
 * activity and its canvas view in fields. The touch helpers send motion events straight to the
 * canvas view and idle the main looper after each one. setUp makes fills run inline, so every
 * assertion sees finished drawing.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvodor.learntodrawcolorbysteps.R;

import host.MediaStoreProvider;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintBookActivityTest {
    private static final int NOTHING = 0; // a pixel nothing was drawn on (the blank bitmap is transparent)
    private PaintBookActivity activity;
    /**
     * The current activity's canvas view; px reads its bitmap.
     */
    private PaintBookActivity.PaintCanvasView view;

    /** A media store that takes no new entries. */
    public static class RefusingStore extends MediaStoreProvider {
        /**
         * Returning null from insert makes every write to the store fail, so the tests can check
         * the failure toast for both save and share.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Before
    public void setUp() {
        // Grants the image-read and storage permissions up front so no permission request stands
        // between the paint button and the paint book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public folders (where the store writes) lie in external storage,
        // where the paint book builds the path it shares; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The fill task runs on the caller's thread, so a tap's fill is done when the tap is.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Must run before any other helper, since they all use activity and view; the store is
     * registered before the activities start so the paint book gets this provider.
     */
    private void start(Class<? extends ContentProvider> store) {
        Robolectric.setupContentProvider(store, "media");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.btnPaint).performClick();
        activity = Robolectric.buildActivity(PaintBookActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        view = activity.drawView;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and meta state is 0; going through
        // dispatchTouchEvent runs the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        // Eight moves split the segment evenly: from (40,100) to (200,100) each step adds 20 to x,
        // and the last move lands on the lift point.
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8);
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerYes() {
        // Presses the positive button of the most recent alert dialog, then idles so work posted
        // by its handler finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the colour dialog, taps the swatch at index and returns its colour. */
    private int pickColour(int index) {
        click(R.id.image_colorpicker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the dialog's content view is taken to be the row of swatches.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The colour is read from the swatch's ColorDrawable background before the tap, so the
        // test learns the chosen colour without naming it.
        int colour = ((ColorDrawable) row.getChildAt(index).getBackground()).getColor();
        row.getChildAt(index).performClick();
        // Picking a swatch is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
        return colour;
    }

    private int px(int x, int y) {
        // Returns the raw ARGB value, so areas never drawn on read as NOTHING, not as white.
        return view.bitmap.getPixel(x, y);
    }

    @Test
    public void pencilDrawsInTheColourAndWidthPickedInTheUi() {
        start(MediaStoreProvider.class);
        int red = pickColour(1);
        assertEquals(red, view.getColor());
        ((SeekBar) activity.findViewById(R.id.dialog_seekbar)).setProgress(30);
        assertEquals("15", ((TextView) activity.findViewById(R.id.stroke_text2)).getText().toString());

        drag(40, 100, 200, 100);
        // A horizontal stroke at y 100 with width 15 reaches about 7.5 pixels on either side, so y
        // 106 is covered and y 112 is not.
        assertEquals(red, px(120, 100));
        assertEquals(red, px(120, 106));
        assertEquals(NOTHING, px(120, 112));
    }

    @Test
    public void seekbarWidthIsHalfTheProgressRoundedDown() {
        start(MediaStoreProvider.class);
        SeekBar seekBar = activity.findViewById(R.id.dialog_seekbar);
        TextView label = activity.findViewById(R.id.stroke_text2);
        // The bar starts at 12, labelled 6.
        assertEquals(12, seekBar.getProgress());
        assertEquals("6", label.getText().toString());
        // 13 / 2 rounds down to 6, so the paint width and the label both stay at 6.
        seekBar.setProgress(13);
        assertEquals(6f, view.paint.getStrokeWidth(), 0f);
        assertEquals("6", label.getText().toString());
        // Progress 1 rounds down to width 0.
        seekBar.setProgress(1);
        assertEquals(0f, view.paint.getStrokeWidth(), 0f);
        assertEquals("0", label.getText().toString());
    }

    @Test
    public void filledRectangleIsCommittedOnLift() {
        start(MediaStoreProvider.class);
        click(R.id.image_shape);
        click(R.id.image_rectfill);
        // Once chosen, the rect-fill label switches to the checked text colour.
        assertEquals(activity.getColor(R.color.text_drawing_checked), activity.rectFillLabel.getCurrentTextColor());

        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 150, 120);
        // While the finger is still down, nothing is written at the rectangle's centre (100,85).
        assertEquals(NOTHING, px(100, 85));
        touch(MotionEvent.ACTION_UP, 150, 120);
        // After the lift, the rectangle from (50,50) to (150,120) is drawn in the default black.
        // Its centre and a point just inside the corner are black, while points right of x 150 and
        // below y 120 stay blank.
        assertEquals(Color.BLACK, px(100, 85));
        assertEquals(Color.BLACK, px(53, 53));
        assertEquals(NOTHING, px(160, 85));
        assertEquals(NOTHING, px(100, 130));
    }

    @Test
    public void fillStopsAtTheOutlineAndDoesNothingOnItsOwnColour() {
        start(MediaStoreProvider.class);
        // Outline mode with the circle tool: dragging from the centre (120,120) to (170,120) gives
        // radius 50, so the outline lies about 49 to 51 pixels from the centre.
        click(R.id.outline_iv);
        click(R.id.image_circle);
        drag(120, 120, 170, 120);
        int red = pickColour(1);
        // The colour-dropper button picks the fill tool; the tap at the circle's centre fills the
        // inside.
        click(R.id.image_colordroper);

        touch(MotionEvent.ACTION_DOWN, 120, 120);
        touch(MotionEvent.ACTION_UP, 120, 120);
        // With the inline executor, the fill is done by now and its progress dialog is no longer
        // showing.
        assertFalse(view.progressDialog.isShowing());
        for (int y = 70; y <= 170; y++) {
            for (int x = 70; x <= 170; x++) {
                // Distance from each pixel's centre to the circle's centre. Under 45 must be the
                // picked colour and between 49 and 51 must be the black outline; the bands in
                // between are not checked.
                double d = Math.hypot(x + 0.5 - 120, y + 0.5 - 120);
                if (d < 45) {
                    assertEquals("inside at " + x + "," + y, red, px(x, y));
                } else if (d > 49 && d < 51) {
                    assertEquals("outline at " + x + "," + y, Color.BLACK, px(x, y));
                }
            }
        }
        // (20,20) and (120,180), which lie 60 from the centre, stay blank, so the fill did not
        // leak past the outline.
        assertEquals(NOTHING, px(20, 20));
        assertEquals(NOTHING, px(120, 180));

        // A second tap inside the now-filled area is a fill on its own colour, so every pixel must
        // stay as it was.
        Bitmap before = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertTrue(before.sameAs(view.bitmap));
    }

    @Test
    public void eraserWipesBackToWhite() {
        start(MediaStoreProvider.class);
        drag(40, 100, 200, 100);
        click(R.id.image_eraser);
        // The eraser arms on the first lift after it is chosen (PaintCanvasView's touch rules).
        drag(40, 100, 200, 100);
        // This second drag after choosing the eraser is the one that erases.
        drag(40, 100, 200, 100);
        // The erased bitmap pixel is transparent again; white shows only in the captured layout,
        // from what lies beneath the canvas.
        assertEquals(NOTHING, px(120, 100));
        assertEquals(Color.WHITE, PaintBookActivity.captureLayout(activity.drawLayout).getPixel(120, 100));
    }

    @Test
    public void clearWipesTheDrawingToWhite() {
        start(MediaStoreProvider.class);
        drag(40, 100, 200, 100);
        click(R.id.image_clear);
        answerYes();
        // Clear paints the bitmap white rather than transparent, both on the stroke and in an
        // untouched corner.
        assertEquals(Color.WHITE, px(120, 100));
        assertEquals(Color.WHITE, px(5, 5));
    }

    @Test
    public void saveLeavesAJpegInTheAppFolder() {
        start(MediaStoreProvider.class);
        drag(40, 100, 200, 100);
        click(R.id.image_save);
        answerYes();

        // Success is reported with the image_save string as a toast.
        assertEquals(activity.getString(R.string.image_save), ShadowToast.getTextOfLatestToast());
        File file = new File(activity.savedPath);
        // The file must lie directly in the app folder under the public DCIM folder.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.getString(R.string.app_folder));
        assertEquals(folder, file.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile sets outMimeType from the file's content, so this checks the encoding and not
        // just the name.
        assertEquals("image/jpeg", options.outMimeType);
        // JPEG is lossy, so ranges are used: the black stroke has little red, and the untouched
        // area at (120,150) comes out light, not black.
        assertTrue(Color.red(saved.getPixel(120, 100)) < 60);
        assertTrue(Color.red(saved.getPixel(120, 150)) > 200);
        // A works list started now lists this file first.
        assertEquals(file, Robolectric.buildActivity(WorkListActivity.class).setup().get().files.get(0));
    }

    @Test
    public void saveAndShareFailWhenTheStoreRefuses() {
        start(RefusingStore.class);
        drag(40, 100, 200, 100);
        click(R.id.image_save);
        answerYes();
        // The store's null insert becomes the generic failure toast on save.
        assertEquals("Failed, try again", ShadowToast.getTextOfLatestToast());

        // Resets the toast record so the share check cannot pass on the toast left by the save.
        ShadowToast.reset();
        click(R.id.image_share);
        assertEquals("Failed, try again", ShadowToast.getTextOfLatestToast());
        // Share fails on the same refused insert, and no chooser starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheSavedCopyThroughAContentUri() throws Exception {
        start(MediaStoreProvider.class);
        drag(40, 100, 200, 100);
        // Share is tapped without a save first.
        click(R.id.image_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream goes through the app's own provider authority, package name plus ".provider",
        // and what it returns must decode as an image.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }
}
