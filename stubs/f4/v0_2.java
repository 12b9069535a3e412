// Stand-in for the media player library's player implementation (a renderer, not rebuilt): keeps
// the playlist and playback info e0, sends the playlist (message 17) and prepare (message 0) to
// the internal player k, and runs the position with SystemClock while playing. Once the position
// reaches the source's length (when it is known), playback ends: state 4, the position held at
// the length; a seek to before the end makes the player ready (3) again; release() leaves it idle
// (1). No decoding.
package f4;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import i5.f0_2;

import java.util.ArrayList;

public final class v0_2 {
    private final Looper looper;
    public final e1 k;
    public v2_2 e0;
    /** The playlist, one snapshot per item. */
    public final ArrayList<d_2> o = new ArrayList<>();
    public f0_2 K = new f0_2(0);
    /** Lazy preparation of playlist items. */
    public boolean p = true;
    /** Shuffle mode. */
    public boolean E;
    /** Messages sent to the internal player and not yet handled. */
    public int F;

    /** The current item's length in ms, or w5.r_2.TIME_UNSET (negative) when unknown. */
    long lengthMs = w5.r_2.TIME_UNSET;

    private boolean playWhenReady;
    private long positionMs;
    private long clockMs;

    v0_2(y_2 builder) {
        looper = builder.a.getMainLooper();
        e0 = new v2_2(new b3_2(new ArrayList<>(), K), v2_2.NONE, 1, 0);
        k = new e1(this, looper);
    }

    /** Checks that the player is used on its application thread. */
    public void z0() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The item index of the given playback info. */
    public int m0(v2_2 info) {
        return info.b.window;
    }

    /** Current position in ms: it runs with SystemClock while playing. */
    public long Z() {
        return D() ? positionMs + SystemClock.elapsedRealtime() - clockMs : positionMs;
    }

    /** Ends playback when the ready player's position has reached the known length. */
    private void checkEnded() {
        long position = positionMs + (playWhenReady ? SystemClock.elapsedRealtime() - clockMs : 0);
        if (lengthMs >= 0 && e0.e == 3 && position >= lengthMs) {
            positionMs = lengthMs;
            clockMs = SystemClock.elapsedRealtime();
            e0 = e0.e(4);
        }
    }

    /** The position in ms that the given playback info holds. */
    public long l0(v2_2 info) {
        return info.positionMs;
    }

    /** Item index and position (the unset time means 0) in the timeline, or null when it is empty. */
    public Pair<Integer, Long> p0(b3_2 timeline, int window, long positionMs) {
        if (timeline.p()) {
            return null;
        }
        return Pair.create(window, positionMs == -9223372036854775807L ? 0L : positionMs);
    }

    /** The playback info on the new timeline at the given item and position. */
    public v2_2 o0(v2_2 info, b3_2 timeline, Pair<Integer, Long> position) {
        if (position == null) {
            return new v2_2(timeline, v2_2.NONE, info.e, 0);
        }
        return new v2_2(timeline, new v2_2.PeriodId(timeline.uid(position.first), position.first),
                info.e, position.second);
    }

    /** Takes the new playback info and its position; the stand-in has no listeners to tell of the change. */
    public void x0(v2_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean discontinuity,
            int discontinuityReason, long discontinuityPositionMs, int oldItemIndex, boolean repeat) {
        e0 = info;
        positionMs = info.positionMs;
        clockMs = SystemClock.elapsedRealtime();
    }

    /** Prepares: buffering (ended when the playlist is empty) until the internal player answers. */
    public void e() {
        if (e0.e != 1) {
            return;
        }
        e0 = e0.e(e0.a.p() ? 4 : 2);
        F++;
        k.o.a(0, null).a();
    }

    public void w(boolean play) {
        holdPosition();
        playWhenReady = play;
    }

    public boolean D() {
        checkEnded();
        return playWhenReady && e0.e == 3;
    }

    /** Seeks in the current item (command 5). */
    public void c0(int command, long ms) {
        positionMs = ms;
        clockMs = SystemClock.elapsedRealtime();
        if (e0.e == 4 && ms < lengthMs) {
            e0 = e0.e(3);
        }
    }

    /** Stops playback, drops the messages the internal player has not handled, and goes idle (1). */
    public void release() {
        w(false);
        k.o.a.removeCallbacksAndMessages(null);
        e0 = e0.e(1);
    }

    /** The internal player's answer to prepare: 3 ready, 1 idle (could not open), 4 ended. */
    void setState(int state) {
        holdPosition();
        e0 = e0.e(state);
    }

    private void holdPosition() {
        positionMs = Z();
        clockMs = SystemClock.elapsedRealtime();
    }

    /** A playlist item as the player sees it: its uid a (its placeholder timeline is not kept). */
    public static final class d_2 {
        public final Object a;

        public d_2(i5.l_2.a_2 timeline, Object uid) {
            a = uid;
        }
    }
}
