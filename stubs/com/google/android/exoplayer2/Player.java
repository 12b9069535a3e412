// Stand-in for the media player library's player interface (a renderer, not rebuilt): what the
// Start button asks of the player, and the player's states, commands and reasons.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM = 5;

    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int DISCONTINUITY_REASON_REMOVE = 4;

    /** True while playing: asked to play and ready. */
    boolean isPlaying();
}
