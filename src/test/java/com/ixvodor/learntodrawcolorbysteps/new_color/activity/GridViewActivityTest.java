/*
 * Follows the colouring path through the picture grid. The first test goes from the home screen's
 * button to a grid listing every SecretGarden asset, then taps a cell to get a
 * ColoringBookActivity intent with that asset's path. The second test saves and quits two pictures
 * and checks that the works list holds both files. Both tests use ColoringBookActivityTest's open
 * and waitFor, and DrawingListActivityTest.cell to reach grid cells.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawingListActivityTest;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.WorkListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridViewActivityTest {

    @Test
    public void gridListsEveryPictureAndATapOpensItForColouring() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Granted before the click, so that the click starts the grid, which the next line reads
        // from getNextStartedActivity.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btnColoring).performClick();
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the grid's posted loading finish before its list and cells are read.
        shadowOf(getMainLooper()).idle();
        String[] names = grid.getAssets().list("SecretGarden");
        // The grid shows one entry per file in the asset folder, 51 of them.
        assertEquals(51, names.length);
        assertEquals(names.length, grid.pictureList.size());
        assertEquals(View.GONE, grid.findViewById(R.id.tvNoData).getVisibility());
        // Cell position 5, and the intent below names names[5], so grid order follows the asset
        // listing.
        View cell = DrawingListActivityTest.cell(grid.recyclerView, 2, 5);
        assertNotNull(((ImageView) cell.findViewById(R.id.ivPicture)).getDrawable());

        cell.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("assets://SecretGarden/" + names[5], open.getStringExtra("bigpic"));
        ColoringBookActivity coloring = ColoringBookActivityTest.open(open).get();
        assertFalse(coloring.isFinishing());
        // The opened screen loaded the picture rather than finishing.
        assertEquals(160, coloring.fillImage.getmBitmap().getWidth());
    }

    @Test
    public void saveAndQuitOfTwoPicturesKeepsBothInTheWorksList() throws Exception {
        // Built directly here, without the home screen or a permission grant.
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        for (String name : new String[] {"boy_thumbnail.jpg", "tree_thumbnail.jpg"}) {
            // A position in the asset listing, which the first test shows the grid follows.
            int position = Arrays.asList(grid.getAssets().list("SecretGarden")).indexOf(name);
            DrawingListActivityTest.cell(grid.recyclerView, 2, position).performClick();
            ColoringBookActivity coloring = ColoringBookActivityTest.open(shadowOf(grid).getNextStartedActivity()).get();
            coloring.findViewById(R.id.ivBack).performClick();
            // button1 is save and quit; the wait covers the asynchronous save.
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
            ColoringBookActivityTest.waitFor(coloring::isFinishing);
        }
        // Two different pictures give two files, whereas saving one picture twice keeps one file.
        assertEquals(2, Robolectric.buildActivity(WorkListActivity.class).setup().get().files.size());
    }
}
