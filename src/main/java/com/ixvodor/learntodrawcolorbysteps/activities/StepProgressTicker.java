package com.ixvodor.learntodrawcolorbysteps.activities;

/**
 * The ticker polls every 100 ms and pauses the player once the position enters
 * [stepTimes[currentStep-1], stepTimes[currentStep]). When currentStep equals stepTimes.length,
 * the check fails and that step is not stopped here.
 */
public final class StepProgressTicker implements Runnable {
    public final StartStepClickListener listener;

    public StepProgressTicker(StartStepClickListener startStepClickListener) {
        listener = startStepClickListener;
    }

    @Override
    public final void run() {
        try {
            long progress = listener.activity.player.getCurrentPosition();
            if (listener.activity.stepTimes.length > listener.activity.currentStep && progress >= listener.activity.stepTimes[listener.activity.currentStep - 1] && progress < listener.activity.stepTimes[listener.activity.currentStep]) {
                listener.activity.player.setPlayWhenReady(false);
            }

            // The runnable is reposted first and then removed at the final step, so polling ends
            // after this pass. An exception, such as one from currentStep 0, skips the repost and
            // also ends polling.
            listener.activity.handler.postDelayed(this, 100);
            if (listener.activity.currentStep == listener.maxStep) {
                listener.activity.handler.removeCallbacks(this);
            }
        } catch (Exception ignore) {

        }

    }
}
