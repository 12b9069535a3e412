// Stand-in for ViewPump's context wrapper (the wrapper an activity's attachBaseContext hands to the
// framework): a plain ContextWrapper; c is its companion object.
package xa;

import android.content.Context;
import android.content.ContextWrapper;

public class f_2 extends ContextWrapper {
    public static final Object c = new Object();

    public f_2(Context base) {
        super(base);
    }
}
