// Stand-in for the media player library's playlist timeline (a renderer, not rebuilt): one window
// per playlist item, in playlist order.
package f4;

import i5.f0_2;

import java.util.ArrayList;

public final class b3_2 {
    private final ArrayList<v0_2.d_2> l;
    /** Window count. */
    public final int m;

    /** The stand-in's shuffle order keeps the playlist order, so it is not kept here. */
    public b3_2(ArrayList<v0_2.d_2> items, f0_2 shuffleOrder) {
        l = new ArrayList<>(items);
        m = l.size();
    }

    /** True when the timeline is empty. */
    public boolean p() {
        return m == 0;
    }

    /** The first window index (-1 when empty), with or without shuffle. */
    public int a(boolean shuffle) {
        return p() ? -1 : 0;
    }

    Object uid(int window) {
        return l.get(window).a;
    }
}
