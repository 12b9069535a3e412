// Stand-in for the media player library's media source (a renderer, not rebuilt).
package i5;

import java.io.IOException;

public interface p_2 {
    /** Opens the source: its length in ms, or w5.r_2.TIME_UNSET when unknown. Throws when it can't be opened. */
    long prepareSource() throws IOException;
}
