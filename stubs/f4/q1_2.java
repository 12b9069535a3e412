// Stand-in for the media player library's media item (a renderer, not rebuilt): its Uri and DRM
// configuration (none in the stand-in) are in i.
package f4;

import android.net.Uri;

public final class q1_2 {
    public final LocalConfiguration i;

    q1_2(LocalConfiguration local) {
        i = local;
    }

    /** Builder: the Uri b. */
    public static final class b_2 {
        public Uri b;

        public q1_2 a() {
            return new q1_2(new LocalConfiguration(b));
        }
    }

    public static final class LocalConfiguration {
        public final Uri a;
        /** DRM configuration: the stand-in builds none. */
        public final e_2 j = null;

        LocalConfiguration(Uri uri) {
            a = uri;
        }
    }

    /** DRM configuration. */
    public static final class e_2 {
    }
}
