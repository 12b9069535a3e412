/*
 * Draws the current colour as a square whose side is the view's height, then a left-to-right
 * gradient through the hue stops across the remaining width. A touch right of the square maps its
 * offset along the spectrum to a hue at full saturation and value. Only ACTION_UP calls the
 * listener, so a drag keeps repainting the square until the finger lifts.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar: a square of the current colour at the left, then the hue spectrum. Touching the
 * spectrum chooses the colour under the finger; lifting the finger tells the listener. setColor
 * only shows a colour and tells nobody.
 */
public class ColorPicker extends View {
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    /**
     * Red sits at both ends so the gradient covers the full hue circle. With a null positions
     * array, the seven stops are spread evenly.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};

    public int color = Color.RED;
    public OnColorChangedListener onChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedListener(OnColorChangedListener listener) {
        onChangedListener = listener;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawRect(0, 0, h, h, paint);
        paint.setShader(new LinearGradient(h, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(h, 0, getWidth(), h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Spectrum width is the view's width minus the square, whose side equals the height.
        float spectrum = getWidth() - getHeight();
        float x = event.getX() - getHeight();
        if (spectrum > 0 && x >= 0) {
            // For example, with width 460 and height 100 the spectrum is 360 wide, so a touch at
            // x=220 gives 120/360 × 360 = 120°, green. Touches past the right end clamp to 360,
            // which the modulo turns back into 0, red.
            float hue = Math.min(x / spectrum, 1f) * 360f;
            setColor(Color.HSVToColor(new float[]{hue % 360f, 1f, 1f}));
        }
        // A touch that starts and ends on the square leaves the colour unchanged, but its release
        // still reports the current colour.
        if (event.getAction() == MotionEvent.ACTION_UP && onChangedListener != null) {
            onChangedListener.colorChanged(color);
        }
        return true;
    }
}
