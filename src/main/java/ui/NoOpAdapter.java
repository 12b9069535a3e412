/*
 * Transfer observer whose end, pause, resume and start callbacks are all empty, so registering it
 * reacts to no transfer event.
 */
package ui;

import transfer.TransferObserver;
import transfer.TransferState;

public final class NoOpAdapter implements TransferObserver {
    /**
     * Every argument is ignored, including the flag and the count.
     */
    @Override // transfer.TransferObserver
    public final void onEnd(TransferState transferState, boolean adVoiceMessage, int muteRequired) {
    }

    @Override // transfer.TransferObserver
    public final void onPause(TransferState transferState, boolean adVoiceMessage) {
    }

    @Override // transfer.TransferObserver
    public final void onResume(TransferState transferState, boolean adVoiceMessage) {
    }

    @Override // transfer.TransferObserver
    public final void onStart() {
    }
}
