// Stand-in for the media player library's progressive media source (a renderer, not rebuilt):
// prepare opens the item's Uri through the data source factory, which gives its length. The
// extractor, DRM and load-error arguments are not used, as the stand-in decodes nothing.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;

public final class ProgressiveMediaSource implements MediaSource {
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    private final MediaItem mediaItem;
    private final DefaultDataSourceFactory dataSourceFactory;

    public ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSourceFactory dataSourceFactory,
            BundledExtractorsAdapter progressiveMediaExtractorFactory, DrmSessionManager drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadableLoadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public long prepareSource() throws IOException {
        return dataSourceFactory.open(mediaItem.localConfiguration.uri);
    }
}
