// Stand-in for the media player library's internal player (a renderer, not rebuilt): handles the
// player's messages on its looper. 17 sets the playlist, whose start item becomes the current
// item; 0 prepares it, and the player is ready (3) with the source's length when it opens, idle
// (1) when not.
package f4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import i5.f0_2;

import java.io.IOException;
import java.util.List;

import x5.l0_2;

public final class e1 implements Handler.Callback {
    public final l0_2 o;
    private final v0_2 player;
    private q2_2.c_2 item;

    e1(v0_2 player, Looper looper) {
        this.player = player;
        o = new l0_2(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        player.F--;
        if (msg.what == 17) {
            a_2 update = (a_2) msg.obj;
            item = update.a.isEmpty() ? null : update.a.get(update.c);
        } else if (msg.what == 0) {
            if (item == null) {
                player.setState(4);
            } else {
                try {
                    player.lengthMs = item.a.n.prepareSource();
                    player.setState(3);
                } catch (IOException e) {
                    player.setState(1);
                }
            }
        }
        return true;
    }

    /**
     * Message 17: the playlist a and its start item c. The stand-in keeps the playlist order and
     * the position the player set, so the shuffle order and start position are not kept.
     */
    public static final class a_2 {
        final List<q2_2.c_2> a;
        final int c;

        public a_2(List<q2_2.c_2> holders, f0_2 shuffleOrder, int startIndex, long startPosition) {
            a = holders;
            c = startIndex;
        }
    }
}
