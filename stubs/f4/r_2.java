// Stand-in for the media player library's track-selector supplier (a renderer, not rebuilt).
package f4;

import u5.m_2;

public final class r_2 {
    public final m_2 a;

    public r_2(m_2 trackSelector) {
        a = trackSelector;
    }
}
