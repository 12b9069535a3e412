// Stand-in for the media player library's masking media source (a renderer, not rebuilt): wraps
// the source; its timeline is a placeholder, as the stand-in reads no durations.
package com.google.android.exoplayer2.source;

public final class MaskingMediaSource {
    public final MediaSource mediaSource;
    public final MaskingTimeline timeline = new MaskingTimeline();

    public MaskingMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /** Placeholder timeline of the wrapped source. */
    public static final class MaskingTimeline {
    }
}
