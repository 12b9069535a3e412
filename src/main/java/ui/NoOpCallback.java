package ui;

import adsdk.ChangeCallbackBase;
import adsdk.ChangeEvent;

/**
 * Ad failures are ignored; this callback does nothing.
 */
public final class NoOpCallback extends ChangeCallbackBase {
    @Override // adsdk.ChangeCallbackBase
    public final void onAdFailed(ChangeEvent changeEvent) {
    }
}
