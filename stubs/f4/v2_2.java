// Stand-in for the media player library's playback info (a renderer, not rebuilt): timeline a,
// current item b, playback state e (1 idle, 2 buffering, 3 ready, 4 ended) and position.
package f4;

public final class v2_2 {
    static final PeriodId NONE = new PeriodId(new Object(), 0);

    public final b3_2 a;
    public final PeriodId b;
    public final int e;
    public final long positionMs;

    v2_2(b3_2 timeline, PeriodId period, int state, long positionMs) {
        a = timeline;
        b = period;
        e = state;
        this.positionMs = positionMs;
    }

    /** A copy in the given playback state. */
    public v2_2 e(int state) {
        return new v2_2(a, b, state, positionMs);
    }

    /** The current item: its uid a and its index in the playlist. */
    public static final class PeriodId {
        public final Object a;
        public final int window;

        PeriodId(Object uid, int window) {
            a = uid;
            this.window = window;
        }
    }
}
