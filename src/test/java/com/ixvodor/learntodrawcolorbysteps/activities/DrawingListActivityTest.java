/*
 * Robolectric test that walks from the home screen's learn button to the drawing list and then
 * into one lesson. It grants the media permission and clicks the button, then builds the list
 * activity from the intent the home screen started. It checks the list's size and row count, then
 * taps one grid cell and inspects the extras of the lesson intent. The cell helper is also used by
 * the works list test.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.learntodrawcolorbysteps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingListActivityTest {
    /** The cell that the grid shows for the item at that position, found through its rows. */
    public static View cell(RecyclerView grid, int span, int position) {
        // Assumes the grid's first child is a group of rows, each holding span cells; with span 2,
        // position 1 is row 0, cell 1, and position 5 would be row 2, cell 1.
        ViewGroup rows = (ViewGroup) grid.getChildAt(0);
        return ((ViewGroup) rows.getChildAt(position / span)).getChildAt(position % span);
    }

    @Test
    public void learnButtonShowsTheDrawingsAndATapOpensTheLesson() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btnLearn).performClick();
        // Idles the main looper so work posted by the click has run before the started intent is
        // read.
        shadowOf(getMainLooper()).idle();
        DrawingListActivity list = Robolectric.buildActivity(DrawingListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals(51, list.drawingList.size());
        // 51 drawings in rows of 2 cells give 26 rows, the last one holding a single cell.
        assertEquals(26, ((ViewGroup) list.recyclerView.getChildAt(0)).getChildCount());
        // With span 2, position 1 is the second cell of the first row.
        cell(list.recyclerView, 2, 1).performClick();
        Intent lesson = shadowOf(list).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("android.resource://com.ixvodor.learntodrawcolorbysteps/2131886083", lesson.getStringExtra("DRAWURI"));
        assertEquals(7, lesson.getIntExtra("DRAWSTEPS", 0));
        assertArrayEquals(new int[]{1500, 11000, 15500, 21500, 26500, 30500, 41300}, lesson.getIntArrayExtra("DRAWTIMES"));
        assertEquals("baglo_thumbnail.jpg", lesson.getStringExtra("THUMB"));
    }
}
