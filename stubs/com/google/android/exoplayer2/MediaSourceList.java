// Stand-in for the media player library's playlist (a renderer, not rebuilt): only its item
// holder is used.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceList {
    /** A playlist item: the source (wrapped) and a fresh uid. */
    public static final class MediaSourceHolder {
        public final MaskingMediaSource mediaSource;
        public final Object uid = new Object();

        /** The stand-in opens the source on prepare either way, lazy or not. */
        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = new MaskingMediaSource(mediaSource);
        }
    }
}
