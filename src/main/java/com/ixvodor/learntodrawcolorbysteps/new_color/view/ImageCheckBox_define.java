/*
 * A checkable image that acts as its own click listener, so a click toggles its state. setChecked
 * swaps the background between the highlighted and plain drawables and calls the listener only
 * when the value actually changes.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import com.ixvodor.learntodrawcolorbysteps.R;

/**
 * An image that a tap checks or unchecks; a checked one is highlighted. The listener hears every
 * change of the state, by tap or by setChecked.
 */
public class ImageCheckBox_define extends ImageView implements Checkable, View.OnClickListener {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ImageCheckBox_define view, boolean isChecked);
    }

    /**
     * Starts false, matching the plain background set in the constructor.
     */
    public boolean checked;
    public OnCheckedChangeListener onCheckedChangeListener;

    public ImageCheckBox_define(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Another setOnClickListener call from outside would replace this one and stop taps from
        // toggling.
        setOnClickListener(this);
        setBackgroundResource(R.drawable.white_bg);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Setting the value it already has returns at once, with no background change and no
        // callback. A listener that sets the same value again therefore ends here.
        if (checked == isChecked) {
            return;
        }
        checked = isChecked;
        setBackgroundResource(isChecked ? R.drawable.main_bg : R.drawable.white_bg);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void onClick(View view) {
        toggle();
    }
}
