// Stand-in for the media player library's player implementation (a renderer, not rebuilt): keeps
// the playlist and playback info, sends the playlist and prepare to the internal player, and runs
// the position with SystemClock while playing. Once the position reaches the source's length (when
// it is known), playback ends: STATE_ENDED, the position held at the length; a seek to before the
// end makes the player ready again; release() leaves it idle. No decoding.
package com.google.android.exoplayer2;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;

public final class ExoPlayerImpl {
    private final Looper applicationLooper;
    public final ExoPlayerImplInternal internalPlayer;
    public PlaybackInfo playbackInfo;
    /** The playlist, one snapshot per item. */
    public final ArrayList<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;
    /** Messages sent to the internal player and not yet handled. */
    public int pendingOperationAcks;

    /** The current item's length in ms, or C.TIME_UNSET (negative) when unknown. */
    long lengthMs = C.TIME_UNSET;

    private boolean playWhenReady;
    private long positionMs;
    private long clockMs;

    ExoPlayerImpl(ExoPlayer.Builder builder) {
        applicationLooper = builder.context.getMainLooper();
        playbackInfo = new PlaybackInfo(new PlaylistTimeline(new ArrayList<>(), shuffleOrder), PlaybackInfo.NONE,
                Player.STATE_IDLE, 0);
        internalPlayer = new ExoPlayerImplInternal(this, applicationLooper);
    }

    /** Checks that the player is used on its application thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The item index of the given playback info. */
    public int getCurrentWindowIndexInternal(PlaybackInfo playbackInfo) {
        return playbackInfo.periodId.windowIndex;
    }

    /** Current position in ms: it runs with SystemClock while playing. */
    public long getCurrentPosition() {
        verifyApplicationThread();
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - clockMs : positionMs;
    }

    /** Ends playback when the ready player's position has reached the known length. */
    private void checkEnded() {
        long position = positionMs + (playWhenReady ? SystemClock.elapsedRealtime() - clockMs : 0);
        if (lengthMs >= 0 && playbackInfo.playbackState == Player.STATE_READY && position >= lengthMs) {
            positionMs = lengthMs;
            clockMs = SystemClock.elapsedRealtime();
            playbackInfo = playbackInfo.copyWithPlaybackState(Player.STATE_ENDED);
        }
    }

    /** The position in us that the given playback info holds. */
    public long getCurrentPositionUsInternal(PlaybackInfo playbackInfo) {
        return Util.msToUs(playbackInfo.positionMs);
    }

    /** Item index and position (the unset time means 0) in the timeline, or null when it is empty. */
    public Pair<Integer, Long> maskWindowPositionMsOrGetPeriodPositionUs(PlaylistTimeline timeline, int windowIndex,
            long windowPositionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        return Pair.create(windowIndex, windowPositionMs == C.TIME_UNSET ? 0L : windowPositionMs);
    }

    /** The playback info on the new timeline at the given item and position. */
    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, PlaylistTimeline timeline,
            Pair<Integer, Long> periodPosition) {
        if (periodPosition == null) {
            return new PlaybackInfo(timeline, PlaybackInfo.NONE, playbackInfo.playbackState, 0);
        }
        return new PlaybackInfo(timeline,
                new MediaSource.MediaPeriodId(timeline.uid(periodPosition.first), periodPosition.first),
                playbackInfo.playbackState, periodPosition.second);
    }

    /** Takes the new playback info and its position; the stand-in has no listeners to tell of the change. */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = playbackInfo;
        positionMs = playbackInfo.positionMs;
        clockMs = SystemClock.elapsedRealtime();
    }

    /** Prepares: buffering (ended when the playlist is empty) until the internal player answers. */
    public void prepare() {
        verifyApplicationThread();
        if (playbackInfo.playbackState != Player.STATE_IDLE) {
            return;
        }
        playbackInfo = playbackInfo.copyWithPlaybackState(
                playbackInfo.timeline.isEmpty() ? Player.STATE_ENDED : Player.STATE_BUFFERING);
        pendingOperationAcks++;
        internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_PREPARE, null).sendToTarget();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        holdPosition();
        this.playWhenReady = playWhenReady;
    }

    public boolean isPlaying() {
        verifyApplicationThread();
        checkEnded();
        return playWhenReady && playbackInfo.playbackState == Player.STATE_READY;
    }

    /** Seeks in the current item. */
    public void seekToCurrentItem(int seekCommand, long positionMs) {
        verifyApplicationThread();
        this.positionMs = positionMs;
        clockMs = SystemClock.elapsedRealtime();
        if (playbackInfo.playbackState == Player.STATE_ENDED && positionMs < lengthMs) {
            playbackInfo = playbackInfo.copyWithPlaybackState(Player.STATE_READY);
        }
    }

    /** Stops playback, drops the messages the internal player has not handled, and goes idle. */
    public void release() {
        setPlayWhenReady(false);
        internalPlayer.handler.handler.removeCallbacksAndMessages(null);
        playbackInfo = playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
    }

    /** The internal player's answer to prepare: ready, idle (could not open) or ended. */
    void setState(int playbackState) {
        holdPosition();
        playbackInfo = playbackInfo.copyWithPlaybackState(playbackState);
    }

    private void holdPosition() {
        positionMs = getCurrentPosition();
        clockMs = SystemClock.elapsedRealtime();
    }

    /** A playlist item as the player sees it: its uid (its placeholder timeline is not kept). */
    public static final class MediaSourceHolderSnapshot {
        public final Object uid;

        public MediaSourceHolderSnapshot(MaskingMediaSource.MaskingTimeline timeline, Object uid) {
            this.uid = uid;
        }
    }
}
