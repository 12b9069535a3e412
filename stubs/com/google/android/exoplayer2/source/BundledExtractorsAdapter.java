// Stand-in for the media player library's adapter over the bundled extractors that progressive
// sources read through (a renderer, not rebuilt): the stand-in extracts nothing.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class BundledExtractorsAdapter {
    public BundledExtractorsAdapter(DefaultExtractorsFactory extractorsFactory) {
    }
}
