/*
 * Builds a ColourImageView directly and calls fill with bitmap coordinates, with no layout or
 * touch involved. Each test then reads the result bitmap, the undo stack and undo points, and the
 * counts passed to the undo/redo listener. The listener records those counts in told.
 */
package com.ixvodor.uk.co.senab.photoview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The fill rules on a white 20x20 picture with a black square outline from 5 to 14. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColourImageViewTest {
    private ColourImageView view;
    /**
     * Last values passed to the listener: [0] for undo, [1] for redo.
     */
    private final int[] told = new int[2];

    @Before
    public void picture() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 5; i <= 14; i++) {
            bitmap.setPixel(i, 5, Color.BLACK);
            bitmap.setPixel(i, 14, Color.BLACK);
            bitmap.setPixel(5, i, Color.BLACK);
            bitmap.setPixel(14, i, Color.BLACK);
        }
        bitmap.setPixel(18, 18, 0xFFF4F4F4); // near-white, as a JPEG leaves it
        view = new ColourImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBT(bitmap);
        view.setOnRedoUndoListener((undo, redo) -> { told[0] = undo; told[1] = redo; });
        view.setColor(Color.RED);
    }

    @Test
    public void fillGoesAroundTheOutlineButNotThroughIt() {
        view.fill(0, 0);
        Bitmap b = view.getmBitmap();
        assertEquals(Color.RED, b.getPixel(10, 19)); // below the square, reached around it
        // The near-white pixel is filled too, so the fill accepts colours close to the seed's.
        assertEquals(Color.RED, b.getPixel(18, 18));
        assertEquals(Color.BLACK, b.getPixel(5, 10));
        assertEquals(Color.WHITE, b.getPixel(10, 10));
        assertEquals(1, view.undoStack.size());
        // The top of the undo stack holds the bitmap as it was before the fill.
        assertEquals(Color.WHITE, view.undoStack.peek().getPixel(0, 0));
        assertEquals(1, told[0]);
    }

    @Test
    public void fillWithTheColourAlreadyThereChangesNothing() {
        view.fill(10, 10);
        // A second fill of the same area in the same red adds neither an undo entry nor an undo
        // point.
        view.fill(11, 11);
        assertEquals(Color.RED, view.getmBitmap().getPixel(10, 10));
        assertEquals(Color.WHITE, view.getmBitmap().getPixel(0, 0));
        assertEquals(1, view.undoStack.size());
        assertEquals(1, view.undoPoints.size());
    }
}
