package com.ixvodor.uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.Stack;

import collection.BitmapStack;

/**
 * The picture being coloured. A tap fills the connected area of like colour under the finger with
 * the current colour (or a gradient of it); in pick-colour mode the tap tells the colour under the
 * finger instead, and in draw-line mode the finger draws lines. Every change first puts a copy of
 * the bitmap and the touched point on the undo stacks and empties the redo stacks; the activity
 * steps through them.
 */
public class ColourImageView extends ImageView {
    public interface OnRedoUndoListener {
        void onRedoUndo(int undoCount, int redoCount);
    }

    public interface OnColorPickListener {
        void onColorPicked(int color);
    }

    /** Largest difference in any channel for a pixel to count as the tapped colour. */
    private static final int TOLERANCE = 48;

    public Bitmap bitmap;
    public final BitmapStack undoStack = new BitmapStack();
    public final BitmapStack redoStack = new BitmapStack();
    public final Stack<Point> undoPoints = new Stack<>();
    public final Stack<Point> redoPoints = new Stack<>();
    public OnRedoUndoListener onRedoUndoListener;
    /** Set while pick-colour mode is on. */
    public OnColorPickListener onColorPickListener;
    public int color = Color.RED;
    public boolean drawLine;
    public boolean gradient;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Bitmap getmBitmap() {
        return bitmap;
    }

    /**
     * Makes this bitmap (or a mutable copy of it) the one coloured and shows it.
     */
    public void setImageBT(Bitmap bm) {
        bitmap = bm.isMutable() ? bm : bm.copy(Bitmap.Config.ARGB_8888, true);
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public void setOnRedoUndoListener(OnRedoUndoListener listener) {
        onRedoUndoListener = listener;
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        onColorPickListener = listener;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }

    /**
     * Frees the bitmap and the history.
     */
    public void recycle() {
        for (Bitmap b : undoStack) {
            b.recycle();
        }
        for (Bitmap b : redoStack) {
            b.recycle();
        }
        undoStack.clear();
        redoStack.clear();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null) {
            return super.onTouchEvent(event);
        }
        // View point -> drawable point -> bitmap pixel.
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        float x = p[0] * bitmap.getWidth() / drawable.getIntrinsicWidth();
        float y = p[1] * bitmap.getHeight() / drawable.getIntrinsicHeight();
        boolean inside = x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight();
        int action = event.getActionMasked();
        if (drawLine) {
            if (action == MotionEvent.ACTION_DOWN) {
                if (!inside) {
                    return true;
                }
                record((int) x, (int) y);
            } else if (action == MotionEvent.ACTION_MOVE) {
                linePaint.setColor(color);
                linePaint.setStrokeWidth(Math.max(2f, bitmap.getWidth() / 100f));
                new Canvas(bitmap).drawLine(lastX, lastY, x, y, linePaint);
                invalidate();
            }
            lastX = x;
            lastY = y;
        } else if (action == MotionEvent.ACTION_DOWN && inside) {
            if (onColorPickListener != null) {
                onColorPickListener.onColorPicked(bitmap.getPixel((int) x, (int) y));
            } else {
                fill((int) x, (int) y);
            }
        }
        return true;
    }

    /**
     * Scanline flood fill from (x, y) over the pixels within TOLERANCE of the pixel there. Pixels of
     * other colours are the boundary. Nothing happens when that pixel already has the current
     * colour.
     */
    public void fill(int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        if (target == color) {
            return;
        }
        boolean[] filled = new boolean[w * h];
        int top = y;
        int bottom = y;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        while (!queue.isEmpty()) {
            int seed = queue.poll();
            if (filled[seed]) {
                continue;
            }
            int row = seed / w;
            int left = seed % w;
            int right = left;
            while (left > 0 && !filled[row * w + left - 1] && like(pixels[row * w + left - 1], target)) {
                left--;
            }
            while (right < w - 1 && !filled[row * w + right + 1] && like(pixels[row * w + right + 1], target)) {
                right++;
            }
            top = Math.min(top, row);
            bottom = Math.max(bottom, row);
            for (int i = left; i <= right; i++) {
                filled[row * w + i] = true;
            }
            // One seed for each run of fillable pixels in the rows above and below.
            for (int next = row - 1; next <= row + 1; next += 2) {
                if (next < 0 || next >= h) {
                    continue;
                }
                boolean inRun = false;
                for (int i = left; i <= right; i++) {
                    int q = next * w + i;
                    boolean fillable = !filled[q] && like(pixels[q], target);
                    if (fillable && !inRun) {
                        queue.add(q);
                    }
                    inRun = fillable;
                }
            }
        }
        record(x, y);
        for (int i = 0; i < filled.length; i++) {
            if (filled[i]) {
                pixels[i] = gradient ? gradientColor(i / w - top, bottom - top) : color;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    /**
     * Puts a copy of the bitmap and the point on the undo stacks before a change.
     */
    private void record(int x, int y) {
        undoStack.push(bitmap.copy(bitmap.getConfig(), true));
        undoPoints.push(new Point(x, y));
        redoStack.clear();
        redoPoints.clear();
        if (onRedoUndoListener != null) {
            onRedoUndoListener.onRedoUndo(undoStack.size(), redoStack.size());
        }
    }

    private static boolean like(int pixel, int target) {
        return Math.abs(Color.red(pixel) - Color.red(target)) <= TOLERANCE
                && Math.abs(Color.green(pixel) - Color.green(target)) <= TOLERANCE
                && Math.abs(Color.blue(pixel) - Color.blue(target)) <= TOLERANCE
                && Math.abs(Color.alpha(pixel) - Color.alpha(target)) <= TOLERANCE;
    }

    /**
     * The current colour at the top row of the area, fading towards white down to its bottom row.
     */
    private int gradientColor(int row, int height) {
        float t = height == 0 ? 0f : 0.7f * row / height;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) + (255 - Color.red(color)) * t),
                (int) (Color.green(color) + (255 - Color.green(color)) * t),
                (int) (Color.blue(color) + (255 - Color.blue(color)) * t));
    }
}
