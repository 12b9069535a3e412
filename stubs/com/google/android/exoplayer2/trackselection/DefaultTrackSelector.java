// Stand-in for the media player library's track selector (a renderer, not rebuilt): the stand-in
// player plays one item and selects no tracks.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
