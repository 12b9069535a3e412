/*
 * Runs the colouring screen under Robolectric and checks it through its pixels, buttons, dialogs,
 * toasts and saved files. Each test opens the screen with an intent naming an asset picture, waits
 * for the picture to load, then taps bitmap pixels or clicks controls. The fill bitmap and the
 * undo stack are then read back and compared. open(String, boolean) sets the shared controller and
 * activity fields that the helpers act on. The static waitFor and open(Intent) are reused by
 * GridViewActivityTest.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.WorkListActivity;
import com.ixvodor.uk.co.senab.photoview.ColourImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

/**
 * NATIVE graphics makes Canvas drawing and Bitmap pixels real, which every pixel assertion here
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringBookActivityTest {
    /**
     * The tests expect this asset to load as a 160-pixel-wide bitmap. A tap at (80, 80) fills the
     * area inside an outline, and a tap at (2, 2) falls outside it.
     */
    static final String PICTURE = "assets://SecretGarden/bird_thumbnail.jpg";
    /**
     * Set again by every call to open(String, boolean), so each test works on the screen it last
     * opened.
     */
    private ActivityController<ColoringBookActivity> controller;
    private ColoringBookActivity activity;

    /** Runs the main looper until done holds (the picture loads after LoadPictureTask's 2 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s. Idling after each sleep runs the work posted to
        // the main thread, such as the loaded picture being handed back.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test on timeout instead of letting it go on with a screen that is not ready.
        assertTrue(done.getAsBoolean());
    }

    /** The colouring screen as the grid or a lesson opens it, once its picture has loaded. */
    static ActivityController<ColoringBookActivity> open(Intent intent) throws InterruptedException {
        ActivityController<ColoringBookActivity> c = Robolectric.buildActivity(ColoringBookActivity.class, intent).setup();
        // Also returns once the screen is finishing, so a picture that fails to load ends the wait
        // at once; unloadablePictureIsToldAndTheScreenCloses relies on this.
        waitFor(() -> c.get().imageAttacher != null || c.get().isFinishing());
        return c;
    }

    /**
     * The back test passes learn = true and expects leaving to set DrawActivity.isResuming.
     */
    private void open(String picture, boolean learn) throws InterruptedException {
        controller = open(new Intent(RuntimeEnvironment.getApplication(), ColoringBookActivity.class)
                .putExtra("bigpic", picture).putExtra("LEARN", learn));
        activity = controller.get();
    }

    /** Touches the picture's pixel (x, y): down, (moved to (x2, y2)), up. */
    private void touch(int x, int y, int x2, int y2) {
        ColourImageView v = activity.fillImage;
        // Converts bitmap pixels to drawable units. For example, with a 320-wide drawable over the
        // 160-wide bitmap, sx = 2 and pixel 80 maps to (80 + 0.5) × 2 = 161.
        float sx = v.getDrawable().getIntrinsicWidth() / (float) v.bitmap.getWidth();
        float sy = v.getDrawable().getIntrinsicHeight() / (float) v.bitmap.getHeight();
        // The 0.5 aims at the pixel's centre, so rounding after the matrix mapping still lands
        // inside the intended pixel.
        float[] p = {(x + .5f) * sx, (y + .5f) * sy, (x2 + .5f) * sx, (y2 + .5f) * sy};
        // The image matrix holds the scale and offset used to fit the drawable in the view;
        // mapping through it gives the view coordinates that touch events need.
        v.getImageMatrix().mapPoints(p);
        // All three events share down time 0. For a tap the move has zero length, and up ends
        // where the move did.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    private void tap(int x, int y) {
        touch(x, y, x, y);
    }

    private int pixel(int x, int y) {
        return activity.fillImage.getmBitmap().getPixel(x, y);
    }

    /**
     * The tests expect a freshly opened screen to fill with this colour without any pen being
     * picked.
     */
    private int red() {
        return activity.getColor(R.color.red);
    }

    @Test
    public void tapFillsTheAreaInsideTheOutlineWithThePenColour() throws Exception {
        open(PICTURE, false);
        // Confirms the load gave the bitmap whose coordinates the taps below assume.
        assertEquals(160, activity.fillImage.getmBitmap().getWidth());
        tap(80, 80);
        assertEquals(red(), pixel(80, 80));
        assertEquals(red(), pixel(80, 60));
        // The OR sets the low four bits of each channel, so a channel of 0xF0 or more counts as
        // white; for example, 0xFFF4F4F4 | 0x0F0F0F gives 0xFFFFFFFF.
        assertEquals(Color.WHITE, pixel(2, 2) | 0x0F0F0F); // outside the ring: still (near) white

        // Recreated (rotation, or the process sent away), the screen keeps the colouring, through a
        // saved state that stays small: the binder that carries it takes about 1 MB.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // A raw 160 × 160 ARGB bitmap alone is 102,400 bytes, so the colouring must be saved in
        // far smaller form than its pixels.
        assertTrue(parcel.dataSize() < 10000);
        // Same intent and so the same picture. setup(state) hands the bundle to the new instance
        // as its saved state.
        ActivityController<ColoringBookActivity> again = Robolectric.buildActivity(ColoringBookActivity.class, activity.getIntent()).setup(state);
        waitFor(() -> again.get().imageAttacher != null);
        assertEquals(red(), again.get().fillImage.getmBitmap().getPixel(80, 80));
    }

    @Test
    public void undoAndRedoStepThroughFillsAndEnableTheirButtons() throws Exception {
        open(PICTURE, false);
        assertFalse(activity.undoButton.isEnabled());
        assertFalse(activity.redoButton.isEnabled());
        // The pixel as loaded, kept to prove that undo restores it exactly.
        int white = pixel(80, 80);
        tap(80, 80);
        // A second fill outside the outline, so undo and redo have two steps to walk.
        tap(2, 2);
        assertTrue(activity.undoButton.isEnabled());
        for (int i = 0; i < 3; i++) { // the third undo finds nothing
            activity.undoButton.performClick();
        }
        assertEquals(white, pixel(80, 80));
        assertFalse(activity.undoButton.isEnabled());
        assertTrue(activity.redoButton.isEnabled());
        activity.redoButton.performClick();
        assertEquals(red(), pixel(80, 80));
        assertEquals(white, pixel(2, 2) | 0xFFFFFF);
        activity.redoButton.performClick();
        activity.redoButton.performClick();
        // Three redo clicks in all for two fills, so the last click finds nothing.
        assertEquals(red(), pixel(2, 2));
        assertFalse(activity.redoButton.isEnabled());
        // Redo moves the entries back, leaving one undo entry per fill.
        assertEquals(2, activity.fillImage.undoStack.size());
    }

    @Test
    public void currentColourComesFromPensPaletteAndBarAndPensAreKept() throws Exception {
        // No picture extras: this test checks only the pens, palette and colour bar.
        controller = Robolectric.buildActivity(ColoringBookActivity.class).setup();
        activity = controller.get();
        // Runs posted main-thread work before the clicks.
        shadowOf(getMainLooper()).idle();
        activity.pen2View.performClick();
        assertSame(activity.pen2View, activity.selectedPen);
        assertEquals(activity.getColor(R.color.yellow), activity.fillImage.color);
        // The first cell of the palette's first row. Its background colour is what choosing it
        // should give.
        View button = ((TableRow) activity.colorTable.getChildAt(0)).getChildAt(0);
        button.performClick();
        int black = ((ColorDrawable) button.getBackground()).getColor();
        assertEquals(black, activity.fillImage.color);
        // Choosing a palette colour also recolours the selected pen.
        assertEquals(black, ((ColorDrawable) activity.pen2View.getDrawable()).getColor());
        View bar = activity.smallPicker;
        // Near the bar's right end. Pressing shows the large picker, and releasing hides it and
        // takes the colour under x.
        float x = bar.getWidth() - 2;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals(View.VISIBLE, activity.largePickerLayout.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(View.GONE, activity.largePickerLayout.getVisibility());
        assertNotEquals(black, activity.smallPicker.getColor());
        assertEquals(activity.smallPicker.getColor(), activity.fillImage.color);
        // Full teardown, so the new instance below must get the pen colours from what the first
        // one kept.
        controller.pause().stop().destroy();
        ColoringBookActivity again = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        assertEquals(activity.fillImage.color, ((ColorDrawable) again.pen2View.getDrawable()).getColor());
    }

    @Test
    public void togglesGradientPickColourAndDrawLine() throws Exception {
        open(PICTURE, false);
        // With the gradient on, the fill is expected to vary: not plain red, and different at (80,
        // 60) than at (80, 80).
        activity.gradientToggle.performClick();
        tap(80, 80);
        int shade = pixel(80, 80);
        assertNotEquals(red(), shade);
        assertNotEquals(pixel(80, 60), shade);
        activity.gradientToggle.performClick();

        // Pick mode reads the tapped colour into the pen and the bar, switches itself off, and
        // fills nothing.
        activity.pickColorToggle.performClick();
        tap(80, 80);
        assertEquals(shade, activity.fillImage.color);
        assertEquals(shade, activity.smallPicker.getColor());
        assertFalse(activity.pickColorToggle.isChecked());
        assertEquals(shade, pixel(80, 80)); // picking filled nothing

        // A drag down the left edge, outside the outline, in the colour just picked.
        activity.drawLineToggle.performClick();
        touch(2, 20, 2, 140);
        assertEquals(shade, pixel(2, 80));
        assertEquals(Color.WHITE, pixel(10, 80) | 0x0F0F0F); // a line, no fill beside it
        ((TableRow) activity.colorTable.getChildAt(0)).getChildAt(2).performClick();
        // Picking the third palette colour above is expected to switch line mode off.
        assertFalse(activity.drawLineToggle.isChecked());
    }

    /**
     * Lists DCIM/<app folder>; File.listFiles gives null if that folder does not exist.
     */
    private static File[] saved(ColoringBookActivity a) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                a.getString(R.string.app_folder)).listFiles();
    }

    @Test
    public void saveAsksThenWritesOnePngThatASecondSaveReplaces() throws Exception {
        open(PICTURE, false);
        tap(80, 80);
        // Two saves of the same picture; the single file expected below shows that the second
        // replaced the first.
        for (int i = 0; i < 2; i++) {
            // Clears the last toast so waitFor sees only the one this save shows.
            ShadowToast.reset();
            activity.saveButton.performClick();
            // Saving asks first; the positive button confirms.
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The save finishes asynchronously and reports through the image_save toast.
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(activity.getString(R.string.image_save), ShadowToast.getTextOfLatestToast());
        }
        File[] files = saved(activity);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertEquals(red(), BitmapFactory.decodeStream(new FileInputStream(files[0])).getPixel(80, 80));
        // The works list is expected to show this file first.
        assertEquals(files[0], Robolectric.buildActivity(WorkListActivity.class).setup().get().files.get(0));
    }

    @Test
    public void shareOffersThePictureThroughTheChooser() throws Exception {
        open(PICTURE, false);
        // Sharing starts a chooser that wraps an ACTION_SEND with a stream Uri.
        activity.shareView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri comes from the app's FileProvider, whose authority is the package name plus
        // ".provider".
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        // Dropping the first 5 characters turns "/root/…" into the file's path on disk; a non-zero
        // length shows the picture was written.
        assertTrue(new File(uri.getPath().substring("/root".length())).length() > 0);
    }

    /**
     * Clicks back and expects the quit-or-save dialog to be showing; tests then click its buttons.
     */
    private Dialog back() {
        activity.findViewById(R.id.ivBack).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.quitorsave), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        return dialog;
    }

    @Test
    public void backOffersSaveOrQuitAndBothLeaveWithTheLessonFlag() throws Exception {
        open(PICTURE, true);
        // Cleared first, so the assertion proves that this leave set it.
        DrawActivity.isResuming = false;
        // button2 quits at once, without a wait.
        back().findViewById(R.id.button2).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(DrawActivity.isResuming);

        open(PICTURE, true);
        DrawActivity.isResuming = false;
        // button1 saves before finishing, so the test waits and then finds one saved file.
        back().findViewById(R.id.button1).performClick();
        waitFor(activity::isFinishing);
        assertTrue(DrawActivity.isResuming);
        assertEquals(1, saved(activity).length);
    }

    @Test
    public void rotationKeepsTheColouredPicture() throws Exception {
        open(PICTURE, false);
        tap(80, 80);
        // recreate replaces the activity instance, so the field must be read again and the reload
        // awaited.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> activity.imageAttacher != null);
        assertEquals(red(), pixel(80, 80));
    }

    @Test
    public void unloadablePictureIsToldAndTheScreenCloses() throws Exception {
        // No such asset: open(Intent) returns on finishing, and the loadpicturefailed toast is
        // expected.
        open("assets://SecretGarden/none.jpg", false);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.loadpicturefailed), ShadowToast.getTextOfLatestToast());
    }
}
