package app.coloring;

import a6.ChangeCallbackBase;
import a6.ChangeEvent;

/**
 * The colouring screen's banner listener; a failed ad is ignored.
 */
public final class AdListenerImpl extends ChangeCallbackBase {
    @Override
    public final void onChange(ChangeEvent change) {
    }
}
