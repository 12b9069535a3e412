package util;

import android.app.Activity;

/**
 * The screens' transitions: enter fades the new screen in, exit slides the closing screen out to
 * the right while the one below slides in from the left.
 */
public final class ActivityTransitions {
    public static void enter(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void exit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
