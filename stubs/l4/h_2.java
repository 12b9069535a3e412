// Stand-in for the media player library's default extractors factory (a renderer, not rebuilt):
// the stand-in extracts nothing.
package l4;

public final class h_2 {
}
