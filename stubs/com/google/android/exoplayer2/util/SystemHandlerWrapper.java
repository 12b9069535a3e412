// Stand-in for the media player library's handler wrapper (a renderer, not rebuilt): messages go
// through an android.os.Handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Message;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** A message with the given what and obj; sendToTarget() sends it. */
    public SystemMessage obtainMessage(int what, Object obj) {
        return new SystemMessage(handler.obtainMessage(what, obj));
    }

    public static final class SystemMessage {
        private final Message message;

        SystemMessage(Message message) {
            this.message = message;
        }

        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
