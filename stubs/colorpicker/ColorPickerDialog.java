// Stand-in for the colour-picker dialog library (not rebuilt): a small dialog with a row of colour
// swatches; tapping one hands its colour to the listener and closes the dialog.
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import paint.PaintView;

public class ColorPickerDialog extends Dialog {
    private static final int[] SWATCHES = {
        Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA
    };

    public ColorPickerDialog(Context context, PaintView.Listener listener) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int color : SWATCHES) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                listener.onColorPicked(color);
                dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(row);
    }
}
