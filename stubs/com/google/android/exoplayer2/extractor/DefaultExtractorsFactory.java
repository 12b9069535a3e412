// Stand-in for the media player library's default extractors factory (a renderer, not rebuilt):
// the stand-in extracts nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
