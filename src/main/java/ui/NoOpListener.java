package ui;

import adsdk.ChangeCallbackBase;
import adsdk.ChangeEvent;

/**
 * Ad failures are silently ignored.
 */
public final class NoOpListener extends ChangeCallbackBase {
    @Override // adsdk.ChangeCallbackBase
    public final void onAdFailed(ChangeEvent changeEvent) {
    }
}
