// Stand-in for the media player library's shuffle order (a renderer, not rebuilt): it keeps the
// playlist order and knows only the item count.
package com.google.android.exoplayer2.source;

public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    /** The order with count items removed. */
    public ShuffleOrder cloneAndRemove(int count) {
        return new ShuffleOrder(length - count);
    }

    /** The order with count items added. */
    public ShuffleOrder cloneAndInsert(int count) {
        return new ShuffleOrder(length + count);
    }
}
