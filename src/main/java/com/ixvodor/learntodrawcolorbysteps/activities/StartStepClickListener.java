/*
 * Handles start-button clicks, with the button's own text deciding what to do. "Start Coloring"
 * opens the coloring screen for the intent's thumbnail; otherwise, if the player is not playing,
 * it starts the next step and schedules a ticker.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.exoplayer2.Player;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

public final class StartStepClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final Button backButton;
    /**
     * Taken from the DRAWSTEPS extra.
     */
    public final int maxStep;

    public StartStepClickListener(DrawActivity drawActivity, Button button, int drawSteps) {
        activity = drawActivity;
        backButton = button;
        maxStep = drawSteps;
    }

    @Override
    public final void onClick(View view) {
        backButton.setBackground(activity.getDrawable(R.drawable.bg_black));
        backButton.setEnabled(true);

        if (activity.startButton.getText().equals("Start Coloring")) {
            Intent intent = new Intent(activity, ColoringBookActivity.class);
            // The image path joins a fixed asset folder with the THUMB extra.
            intent.putExtra("bigpic", "assets://SecretGarden/" + activity.getIntent().getStringExtra("THUMB"));
            intent.putExtra("LEARN", true);
            activity.startActivity(intent);
        } else {
            Player player = activity.player;

            // Clicks are ignored while the player is null or playing.
            if (player != null && !player.isPlaying()) {
                Log.e("TAG", activity.currentStep + " onClick: " + maxStep);

                // With maxStep 3, clicks take the counter from 0 to 1, 2 and 3; on the third click
                // the label becomes "Start Coloring".
                if (activity.currentStep <= maxStep) {
                    activity.currentStep++;
                    activity.startButton.setText("Step " + activity.currentStep);
                    activity.player.setPlayWhenReady(true);

                    // Each started step gets a new handler, and the ticker's first check runs 100
                    // ms later.
                    activity.handler = new Handler();
                    activity.progressRunnable = new StepProgressTicker(this);

                    activity.handler.postDelayed(activity.progressRunnable, 100);
                }

                if (activity.currentStep >= maxStep) {
                    activity.startButton.setText("Start Coloring");
                }

            }
        }
    }
}
