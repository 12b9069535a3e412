/*
 * Only ACTION_DOWN keeps the large picker popup visible, and the next event of any kind, even a
 * move, hides it again. Returning false leaves the touch unconsumed, so the view's own touch
 * handling still runs.
 */
package app.coloring;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.ColoringBookActivity;

import b0.AnimationCache;

/**
 * ACTION_DOWN shows the popup, replays the pop animation and copies the picker's color into the
 * preview; every other touch hides it.
 */
public final class PopAnimationTouchListener implements View.OnTouchListener {
    public final ColoringBookActivity activity;

    public PopAnimationTouchListener(ColoringBookActivity coloringBookActivity) {
        this.activity = coloringBookActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ColoringBookActivity activity = this.activity;
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            activity.largePickerLayout.setVisibility(View.GONE);
        } else {
            activity.largePickerLayout.setVisibility(View.VISIBLE);
            View popupView = activity.largePickerLayout;
            // The shared AnimationCache instance is created on first use if none exists yet.
            if (AnimationCache.instance == null) {
                AnimationCache.instance = new AnimationCache();
            }
            // Starting the animation on each press replays it from the beginning.
            popupView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_show_overshoot));
            // The large picker is copied from the small picker on every press, so the popup always
            // shows the current color.
            activity.largePicker.setColor(activity.smallPicker.getColor());
            Log.d("datacolor", "lambda$addEvents$3$ColoringBookActivity: " + activity.largePicker);
        }
        return false;
    }
}
