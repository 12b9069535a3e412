// Stand-in for the media player library's playlist timeline (a renderer, not rebuilt): one window
// per playlist item, in playlist order.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.ArrayList;

public final class PlaylistTimeline {
    private final ArrayList<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots;
    public final int windowCount;

    /** The stand-in's shuffle order keeps the playlist order, so it is not kept here. */
    public PlaylistTimeline(ArrayList<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots, ShuffleOrder shuffleOrder) {
        this.snapshots = new ArrayList<>(snapshots);
        windowCount = this.snapshots.size();
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** The first window index (C.INDEX_UNSET when empty), with or without shuffle. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? C.INDEX_UNSET : 0;
    }

    Object uid(int windowIndex) {
        return snapshots.get(windowIndex).uid;
    }
}
