// Stand-in for the media player library's player interface (a renderer, not rebuilt): what the
// Start button asks of the player.
package f4;

public interface g {
    /** True while playing: asked to play and ready. */
    boolean D();
}
