// Stand-in for the media player library's masking media source (a renderer, not rebuilt): wraps
// the source n and gives its timeline o, one window for the source's media item.
package i5;

import f4.q1_2;

public final class l_2 {
    public final p_2 n;
    public final a_2 o;

    public l_2(p_2 source) {
        n = source;
        o = new a_2(source.getMediaItem());
    }

    public static final class a_2 {
        public final q1_2 a;

        a_2(q1_2 mediaItem) {
            a = mediaItem;
        }
    }
}
