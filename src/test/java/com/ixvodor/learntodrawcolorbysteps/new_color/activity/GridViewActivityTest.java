package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import adapter.PictureAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridViewActivityTest {

    @Test
    public void gridListsEveryPictureAndATapOpensItForColouring() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.btnColoring).performClick();
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        String[] names = grid.getAssets().list("SecretGarden");
        assertEquals(49, names.length);
        assertEquals(names.length, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewById(R.id.tvNoData).getVisibility());
        PictureAdapter.Holder cell = (PictureAdapter.Holder) grid.recyclerView.findViewHolderForAdapterPosition(5);
        assertNotNull(cell.picture.getDrawable());

        cell.itemView.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("assets://SecretGarden/" + names[5], open.getStringExtra("bigpic"));
        ColoringBookActivity coloring = ColoringBookActivityTest.open(open).get();
        assertFalse(coloring.isFinishing());
        assertEquals(160, coloring.fillImage.getmBitmap().getWidth());
    }
}
