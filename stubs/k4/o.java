// Stand-in for the media player library's DRM session manager (a renderer, not rebuilt): a is the
// manager for content without DRM.
package k4;

public interface o {
    o a = new o() {
    };
}
