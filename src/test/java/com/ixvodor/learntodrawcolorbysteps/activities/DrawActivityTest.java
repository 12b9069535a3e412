/*
 * Tests the step-by-step drawing lesson. DrawActivity is started with an intent holding a video
 * uri, step end times in ms and an optional step count. Clicks are paired with advances of the
 * main looper's clock, and the tests then check the button label, the player's state and position,
 * the back button and the start of the colouring screen, including after returning from colouring.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.google.android.exoplayer2.Player;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * Builds a started and resumed lesson. Passing null for steps leaves out the DRAWSTEPS extra
     * altogether, which is the case the last test covers.
     */
    private static ActivityController<DrawActivity> lesson(Integer steps, int... times) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)
                .putExtra("DRAWURI", "android.resource://com.ixvodor.learntodrawcolorbysteps/2131886087")
                .putExtra("DRAWTIMES", times).putExtra("THUMB", "bird_thumbnail.jpg");
        if (steps != null) {
            intent.putExtra("DRAWSTEPS", steps);
        }
        return Robolectric.buildActivity(DrawActivity.class, intent).setup();
    }

    /**
     * Clicks the view, then advances the main looper by thenMs, so that playback and posted
     * progress checks run for that much simulated time.
     */
    private static void press(DrawActivity activity, int id, long thenMs) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(thenMs));
    }

    @Test
    public void stepsPlayAndPauseAtTheirEndsAndTheLastStepRunsOnUntilTheLessonIsLeft() {
        ActivityController<DrawActivity> controller = lesson(3, 1000, 2000, 3000);
        DrawActivity activity = controller.get();
        // The loading dialog is created during setup but must already be closed once the player is
        // ready.
        assertSame(activity.progressDialog.mProgressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.mProgressDialog.isShowing());
        assertEquals(Player.STATE_READY, activity.player.player.playbackInfo.playbackState);
        Button start = activity.findViewById(R.id.btnPlay);
        assertEquals("Start Draw", start.getText().toString());

        // Playback runs from 0, so after 500 ms the video is mid-way through step 1 and still
        // playing.
        press(activity, R.id.btnPlay, 500);
        assertEquals("Step 1", start.getText().toString());
        assertTrue(activity.player.isPlaying());
        // The clock is now at 1100 ms, past step 1's end at 1000. The lesson must have paused
        // exactly at 1000, not at the moment of the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(activity.player.isPlaying());
        assertEquals(1000, activity.player.getCurrentPosition());

        press(activity, R.id.btnPlay, 1100);
        assertFalse(activity.player.isPlaying());
        // Step 2 runs from 1000 to the 2000 mark. The window up to 2100 allows the pause to land a
        // little after the step's end.
        assertTrue(activity.player.getCurrentPosition() >= 2000 && activity.player.getCurrentPosition() < 2100);

        // This is the third and last step, so playback must not stop at 3000: it starts near 2000
        // and has run 5 s, which puts it past 6000.
        press(activity, R.id.btnPlay, 5000);
        assertEquals("Start Coloring", start.getText().toString());
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.getCurrentPosition() > 6000);
        // Once the last step is running, the progress check is no longer scheduled, which is why
        // nothing pauses the video.
        assertFalse(activity.handler.hasCallbacks(activity.progressRunnable));

        controller.pause().stop().destroy();
        assertFalse(activity.player.isPlaying());
        // STATE_IDLE after destroy shows that the player was released, not just paused.
        assertEquals(Player.STATE_IDLE, activity.player.player.playbackInfo.playbackState); // released
    }

    @Test
    public void backStepSeeksToTheStepStartAndIsDisabledAtStepZero() {
        DrawActivity activity = lesson(3, 1000, 2000, 3000).get();
        Button back = activity.findViewById(R.id.btnBack);
        assertFalse(back.isEnabled());
        // The first press plays step 1 and pauses at 1000. The second starts step 2, so after 500
        // ms the position is about 1500.
        press(activity, R.id.btnPlay, 1050);
        press(activity, R.id.btnPlay, 500);

        // Back from inside step 2 seeks to its start, 1000, pauses, and shows "Step 1" again, with
        // back still enabled.
        press(activity, R.id.btnBack, 500);
        assertEquals(1000, activity.player.getCurrentPosition());
        assertFalse(activity.player.isPlaying());
        assertEquals("Step 1", activity.startButton.getText().toString());
        assertTrue(back.isEnabled());

        // A second back goes to 0 and step 0. The label returns to "Start Draw" and back is
        // disabled, because there is no earlier step.
        press(activity, R.id.btnBack, 0);
        assertEquals(0, activity.player.getCurrentPosition());
        assertEquals(0, activity.currentStep);
        assertEquals("Start Draw", activity.startButton.getText().toString());
        assertFalse(back.isEnabled());
    }

    @Test
    public void lessonEndsWithItsVideoOpensColouringAndAfterTheReturnReachesColouringAgain() {
        DrawingListActivity list = Robolectric.buildActivity(DrawingListActivity.class).setup().get();
        int candle = 0;
        // The candle lesson is found by its thumbnail name, not by a fixed index, so the test
        // holds if the list's order changes.
        while (!list.drawingList.get(candle).thumbName.equals("candle_thumbnail.jpg")) {
            candle++;
        }
        DrawingListActivityTest.cell(list.recyclerView, 2, candle).performClick();
        ActivityController<DrawActivity> controller = Robolectric.buildActivity(DrawActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        DrawActivity activity = controller.get();
        // The three presses play all three steps. The last step runs until the video ends and
        // stops there, at 29400 ms, with the label already reading "Start Coloring".
        press(activity, R.id.btnPlay, 8100);
        press(activity, R.id.btnPlay, 8100);
        press(activity, R.id.btnPlay, 14000);
        assertEquals("Start Coloring", activity.startButton.getText().toString());
        assertFalse(activity.player.isPlaying());
        assertEquals(29400, activity.player.getCurrentPosition());
        press(activity, R.id.btnPlay, 0);
        Intent coloring = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), coloring.getComponent().getClassName());
        // The colouring picture is the lesson's thumbnail, taken as an asset from SecretGarden.
        // LEARN marks that colouring was opened from a lesson.
        assertEquals("assets://SecretGarden/candle_thumbnail.jpg", coloring.getStringExtra("bigpic"));
        assertTrue(coloring.getBooleanExtra("LEARN", false));

        // The lesson is paused while colouring runs. Colouring then goes back to the drawing, and
        // the lesson resumes.
        controller.pause();
        Robolectric.buildActivity(ColoringBookActivity.class, coloring).setup().get().exitToDrawing();
        controller.resume();
        // After the return, the flag is cleared. The lesson shows "Step 3" and stays paused at the
        // end of the video: even 1 s later, nothing has restarted playback.
        assertFalse(DrawActivity.isResuming);
        assertEquals("Step 3", activity.startButton.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(activity.player.isPlaying());
        assertEquals(29400, activity.player.getCurrentPosition());
        // From that resumed state, one press switches back to "Start Coloring" and a second opens
        // colouring again.
        press(activity, R.id.btnPlay, 0);
        assertEquals("Start Coloring", activity.startButton.getText().toString());
        press(activity, R.id.btnPlay, 0);
        assertEquals(ColoringBookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStepsTheFirstPressSwitchesToColoring() {
        // With no step count, there are no steps to play. The first press only switches the label
        // to "Start Coloring", without starting the video or moving off step 0.
        DrawActivity activity = lesson(null, 1000).get();
        press(activity, R.id.btnPlay, 0);
        assertEquals("Start Coloring", activity.startButton.getText().toString());
        assertEquals(0, activity.currentStep);
        assertFalse(activity.player.isPlaying());
        press(activity, R.id.btnPlay, 0);
        assertEquals(ColoringBookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
