// Stand-in for the media player library's playlist (a renderer, not rebuilt): only its item
// holder is used.
package f4;

import i5.l_2;
import i5.p_2;

public final class q2_2 {
    /** A playlist item: the source a (wrapped) and a fresh uid b. */
    public static final class c_2 {
        public final l_2 a;
        public final Object b = new Object();

        /** The stand-in opens the source on prepare either way, lazy or not. */
        public c_2(p_2 source, boolean lazyPreparation) {
            a = new l_2(source);
        }
    }
}
