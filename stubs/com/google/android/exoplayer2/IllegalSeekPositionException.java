// Stand-in for the media player library's illegal-seek-position exception (a renderer, not
// rebuilt).
package com.google.android.exoplayer2;

public final class IllegalSeekPositionException extends IllegalStateException {
}
