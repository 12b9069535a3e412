// Stand-in for the media player library's load-error handling policy (a renderer, not rebuilt):
// the stand-in retries nothing.
package w5;

public final class v_2 {
}
