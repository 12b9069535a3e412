// Stand-in for the media player library's simple player (a renderer, not rebuilt): hands every call
// to the player implementation.
package com.google.android.exoplayer2;

public final class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player;

    public SimpleExoPlayer(ExoPlayer.Builder builder) {
        player = new ExoPlayerImpl(builder);
    }

    /** The stand-in's constructor finishes before it returns, so there is nothing to wait for. */
    public void blockUntilConstructorFinished() {
    }

    /** Prepares the current item. */
    public void prepare() {
        blockUntilConstructorFinished();
        player.prepare();
    }

    /** Plays (true) or pauses (false). */
    public void setPlayWhenReady(boolean playWhenReady) {
        blockUntilConstructorFinished();
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public boolean isPlaying() {
        blockUntilConstructorFinished();
        return player.isPlaying();
    }

    /** Current position in ms. */
    public long getCurrentPosition() {
        blockUntilConstructorFinished();
        return player.getCurrentPosition();
    }

    /** Seeks the current item to positionMs, under the given seek command. */
    public void seekToCurrentItem(int seekCommand, long positionMs) {
        blockUntilConstructorFinished();
        player.seekToCurrentItem(seekCommand, positionMs);
    }

    /** Releases the player: playback stops and it stays idle. */
    public void release() {
        blockUntilConstructorFinished();
        player.release();
    }
}
