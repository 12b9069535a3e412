// Stand-in for the media player library's track-selector supplier (a renderer, not rebuilt): the
// stand-in selects no tracks, so nothing is kept.
package f4;

import u5.m_2;

public final class r_2 {
    public r_2(m_2 trackSelector) {
    }
}
