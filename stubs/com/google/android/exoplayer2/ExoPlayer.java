// Stand-in for the media player library's player builder (a renderer, not rebuilt): holds the
// context and the track-selector supplier; buildCalled marks that the builder was used.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.function.Supplier;

public interface ExoPlayer {

    final class Builder {
        public final Context context;
        public Supplier<DefaultTrackSelector> trackSelectorSupplier;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
