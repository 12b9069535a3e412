// Stand-in for the media player library's handler wrapper (a renderer, not rebuilt): messages go
// through an android.os.Handler.
package x5;

import android.os.Handler;
import android.os.Message;

public final class l0_2 {
    public final Handler a;

    public l0_2(Handler handler) {
        a = handler;
    }

    /** A message with the given what and obj; a() sends it. */
    public a_2 a(int what, Object obj) {
        return new a_2(a.obtainMessage(what, obj));
    }

    public static final class a_2 {
        private final Message message;

        a_2(Message message) {
            this.message = message;
        }

        public void a() {
            message.sendToTarget();
        }
    }
}
