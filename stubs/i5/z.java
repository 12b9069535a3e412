// Stand-in for the media player library's progressive media source (a renderer, not rebuilt):
// prepare opens the item's Uri through the data source factory, which gives its length. The
// extractor, DRM and load-error arguments are not used, as the stand-in decodes nothing.
package i5;

import f4.q1_2;

import java.io.IOException;

import k4.o;

import w5.r_2;
import w5.v_2;

public final class z implements p_2 {
    private final q1_2 a;
    private final r_2 b;

    public z(q1_2 mediaItem, r_2 dataSourceFactory, a0_2 extractorFactory, o drmSessionManager,
            v_2 loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        a = mediaItem;
        b = dataSourceFactory;
    }

    @Override
    public long prepareSource() throws IOException {
        return b.open(a.i.a);
    }
}
