// Stand-in for the media player library's DRM session manager factory (a renderer, not rebuilt):
// the stand-in plays no protected content, so every configuration gets the manager without DRM.
package k4;

import f4.q1_2;

public final class e_2 {
    public static o a(q1_2.e_2 drmConfiguration) {
        return o.a;
    }
}
