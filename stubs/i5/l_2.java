// Stand-in for the media player library's masking media source (a renderer, not rebuilt): wraps
// the source n; its timeline o is a placeholder, as the stand-in reads no durations.
package i5;

public final class l_2 {
    public final p_2 n;
    public final a_2 o = new a_2();

    public l_2(p_2 source) {
        n = source;
    }

    /** Placeholder timeline of the wrapped source. */
    public static final class a_2 {
    }
}
