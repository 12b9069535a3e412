// Stand-in for the media player library's progressive extractor factory (a renderer, not rebuilt):
// the stand-in extracts nothing.
package i5;

import l4.h_2;

public final class a0_2 {
    public a0_2(h_2 extractorsFactory) {
    }
}
