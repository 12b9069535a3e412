// Stand-in for the media player library's playback info (a renderer, not rebuilt): the timeline,
// the current period, the playback state (Player.STATE_*) and the position.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public final class PlaybackInfo {
    static final MediaSource.MediaPeriodId NONE = new MediaSource.MediaPeriodId(new Object(), 0);

    public final PlaylistTimeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final int playbackState;
    public final long positionMs;

    PlaybackInfo(PlaylistTimeline timeline, MediaSource.MediaPeriodId periodId, int playbackState, long positionMs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
        this.positionMs = positionMs;
    }

    /** A copy in the given playback state. */
    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, periodId, playbackState, positionMs);
    }
}
