/*
 * Forwards each colour picked in the paint view to the activity's drawing view through setColor,
 * so the drawing view takes that colour.
 */
package ui;

import com.ixvodor.learntodrawcolorbysteps.activities.PaintBookActivity;

import paint.PaintView;

public final class PaintBookHolder implements PaintView.Listener {
    public final PaintBookActivity activity;

    public PaintBookHolder(PaintBookActivity activity) {
        this.activity = activity;
    }

    @Override // paint.PaintView.Listener
    public final void onColorPicked(int color) {
        this.activity.drawView.setColor(color);
    }
}
