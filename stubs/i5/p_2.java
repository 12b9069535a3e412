// Stand-in for the media player library's media source (a renderer, not rebuilt).
package i5;

public interface p_2 {
    /** Opens the source; true when it could be opened. */
    boolean prepareSource();
}
