// Stand-in for a general helper of the ad SDK kept under its name (not rebuilt): b(...) sets a
// TextView's text colour from a colour resource.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.TextView;

public final class fe1 {
    private fe1() {
    }

    public static void b(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getColor(colorRes));
    }
}
