// Stand-in for the media player library's media source (a renderer, not rebuilt).
package i5;

import f4.q1_2;

public interface p_2 {
    q1_2 getMediaItem();

    /** Opens the source; true when it could be opened. */
    boolean prepareSource();
}
