// Stand-in for the media player library's media source (a renderer, not rebuilt), with the id of
// a period in the playlist.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Opens the source: its length in ms, or C.TIME_UNSET when unknown. Throws when it can't be opened. */
    long prepareSource() throws IOException;

    /** The current item: its period uid and its index in the playlist. */
    final class MediaPeriodId {
        public final Object periodUid;
        public final int windowIndex;

        public MediaPeriodId(Object periodUid, int windowIndex) {
            this.periodUid = periodUid;
            this.windowIndex = windowIndex;
        }
    }
}
