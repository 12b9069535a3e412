// Stand-in for the media player library's utilities (a renderer, not rebuilt).
package com.google.android.exoplayer2.util;

import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Objects;

public final class Util {
    /** The device's SDK level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** Equality that allows nulls. */
    public static boolean areEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == C.TIME_UNSET ? timeMs : timeMs * 1000;
    }
}
