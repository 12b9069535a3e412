// Stand-in for the media player library's internal player (a renderer, not rebuilt): handles the
// player's messages on its looper. MSG_SET_MEDIA_SOURCES sets the playlist, whose start item
// becomes the current item; MSG_PREPARE prepares it, and the player is ready with the source's
// length when it opens, idle when not.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;

import java.io.IOException;
import java.util.List;

public final class ExoPlayerImplInternal implements Handler.Callback {
    public static final int MSG_PREPARE = 0;
    public static final int MSG_SET_MEDIA_SOURCES = 17;

    public final SystemHandlerWrapper handler;
    private final ExoPlayerImpl player;
    private MediaSourceList.MediaSourceHolder item;

    ExoPlayerImplInternal(ExoPlayerImpl player, Looper looper) {
        this.player = player;
        handler = new SystemHandlerWrapper(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        player.pendingOperationAcks--;
        if (msg.what == MSG_SET_MEDIA_SOURCES) {
            MediaSourceListUpdateMessage update = (MediaSourceListUpdateMessage) msg.obj;
            item = update.mediaSourceHolders.isEmpty() ? null : update.mediaSourceHolders.get(update.windowIndex);
        } else if (msg.what == MSG_PREPARE) {
            if (item == null) {
                player.setState(Player.STATE_ENDED);
            } else {
                try {
                    player.lengthMs = item.mediaSource.mediaSource.prepareSource();
                    player.setState(Player.STATE_READY);
                } catch (IOException e) {
                    player.setState(Player.STATE_IDLE);
                }
            }
        }
        return true;
    }

    /**
     * The playlist and its start item. The stand-in keeps the playlist order and the position the
     * player set, so the shuffle order and start position are not kept.
     */
    public static final class MediaSourceListUpdateMessage {
        final List<MediaSourceList.MediaSourceHolder> mediaSourceHolders;
        final int windowIndex;

        public MediaSourceListUpdateMessage(List<MediaSourceList.MediaSourceHolder> mediaSourceHolders,
                ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
            this.mediaSourceHolders = mediaSourceHolders;
            this.windowIndex = windowIndex;
        }
    }
}
