// Stand-in for the media player library's constants (a renderer, not rebuilt): the unset time and
// the unset index.
package com.google.android.exoplayer2;

public final class C {
    /** An unknown or unset time (Long.MIN_VALUE + 1). */
    public static final long TIME_UNSET = -9223372036854775807L;
    /** An unset index. */
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
