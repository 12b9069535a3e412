// Stand-in for the media player library's assertions (a renderer, not rebuilt).
package x5;

public final class a_2 {
    /** Throws IllegalStateException when the expression is false. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
