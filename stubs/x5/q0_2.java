// Stand-in for the media player library's utilities (a renderer, not rebuilt).
package x5;

import android.os.Build;

import java.util.Objects;

public final class q0_2 {
    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;

    /** Equality that allows nulls. */
    public static boolean a(Object x, Object y) {
        return Objects.equals(x, y);
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) stays unset. */
    public static long C(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
