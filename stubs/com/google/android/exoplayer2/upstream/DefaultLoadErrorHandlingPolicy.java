// Stand-in for the media player library's load-error handling policy (a renderer, not rebuilt):
// the stand-in retries nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
