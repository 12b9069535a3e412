// Stand-in for the media player library's shuffle order (a renderer, not rebuilt): it keeps the
// playlist order and knows only the item count a.
package i5;

public final class f0_2 {
    public final int a;

    public f0_2(int length) {
        a = length;
    }

    /** The order with count items removed. */
    public f0_2 c(int count) {
        return new f0_2(a - count);
    }

    /** The order with count items added. */
    public f0_2 f(int count) {
        return new f0_2(a + count);
    }
}
