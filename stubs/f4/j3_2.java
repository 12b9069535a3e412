// Stand-in for the media player library's simple player (a renderer, not rebuilt): checks the
// calling thread and hands every call to the player implementation b.
package f4;

public final class j3_2 implements g {
    public final v0_2 b;

    public j3_2(y_2 builder) {
        b = new v0_2(builder);
    }

    /** Checks that the player is used on its application thread. */
    public void g0() {
        b.z0();
    }

    /** Prepares the current item. */
    public void e() {
        g0();
        b.e();
    }

    /** Plays (true) or pauses (false). */
    public void w(boolean playWhenReady) {
        g0();
        b.w(playWhenReady);
    }

    @Override
    public boolean D() {
        g0();
        return b.D();
    }

    /** Current position in ms. */
    public long Z() {
        g0();
        return b.Z();
    }

    /** Seeks the current item to positionMs (command 5: seek in the current item). */
    public void c0(int command, long positionMs) {
        g0();
        b.c0(command, positionMs);
    }

    /** Releases the player: playback stops and it stays idle. */
    public void release() {
        g0();
        b.release();
    }
}
