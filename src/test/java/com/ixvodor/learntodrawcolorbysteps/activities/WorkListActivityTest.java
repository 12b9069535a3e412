/*
 * Robolectric tests of the works list, which lists image files in DCIM/LearnToDraw. One test
 * checks that a missing folder shows the no-data text and that the list is read again when the
 * screen returns. The other checks which file names are listed and that a tap opens the tapped
 * work by its path.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class WorkListActivityTest {
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "LearnToDraw");

    @Test
    public void missingFolderShowsNoDataUntilAWorkIsSavedAndTheScreenIsShownAgain() throws Exception {
        ActivityController<WorkListActivity> controller = Robolectric.buildActivity(WorkListActivity.class).setup();
        WorkListActivity list = controller.get();
        assertEquals(View.VISIBLE, list.noDataText.getVisibility());
        assertEquals(0, list.files.size());

        folder.mkdirs();
        new File(folder, "paint_1.jpg").createNewFile();
        // Going through stop, restart and resume makes the activity rebuild its file list, which
        // now holds the new file.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, list.noDataText.getVisibility());
        assertEquals(1, list.files.size());
    }

    @Test
    public void listShowsOnlyPngAndJpgAndATapOpensTheWork() throws Exception {
        folder.mkdirs();
        // Only lower-case .png and .jpg pass: c.PNG and d.jpeg are left out along with e.txt.
        for (String name : new String[] {"a.png", "b.jpg", "c.PNG", "d.jpeg", "e.txt"}) {
            new File(folder, name).createNewFile();
        }
        WorkListActivity list = Robolectric.buildActivity(WorkListActivity.class).setup().get();

        // Compared as sets because the listing order is not checked here.
        assertEquals(new HashSet<>(Arrays.asList(new File(folder, "a.png"), new File(folder, "b.jpg"))),
                new HashSet<>(list.files));
        // The works grid has 3 cells per row, so position 1 is the second cell of the first row.
        DrawingListActivityTest.cell(list.recyclerView, 3, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), open.getComponent().getClassName());
        // The tapped file's absolute path travels in the FILEPATH extra.
        assertEquals(((File) list.files.get(1)).getAbsolutePath(), open.getStringExtra("FILEPATH"));
    }
}
