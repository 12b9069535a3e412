package tasks;

import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

/**
 * Delayed task of the given kind on the target. Kind 1 (posted 2 s after the first back press on
 * the home screen) clears StartActivity.exitPressed, so the next press counts as a first one again.
 */
public final class ExitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ExitRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((StartActivity) target).exitPressed = false;
        }
    }
}
