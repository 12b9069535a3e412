// Stand-in for the media player library's illegal-seek-position exception (a renderer, not rebuilt).
package f4;

public final class l1_2 extends IllegalStateException {
}
