// Stand-in for ViewPump's context wrapper (the wrapper an activity's attachBaseContext hands to the
// framework): a plain ContextWrapper.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;

public class ViewPumpContextWrapper extends ContextWrapper {

    public ViewPumpContextWrapper(Context base) {
        super(base);
    }
}
