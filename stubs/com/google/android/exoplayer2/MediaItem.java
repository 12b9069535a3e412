// Stand-in for the media player library's media item (a renderer, not rebuilt): its Uri and DRM
// configuration (none in the stand-in) are in its local configuration.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static final class Builder {
        public Uri uri;

        public MediaItem build() {
            return new MediaItem(new LocalConfiguration(uri));
        }
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        /** The stand-in builds none. */
        public final DrmConfiguration drmConfiguration = null;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class DrmConfiguration {
    }
}
