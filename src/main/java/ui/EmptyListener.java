package ui;

import adsdk.ChangeCallbackBase;
import adsdk.ChangeEvent;

/**
 * Ad failures are ignored without any action.
 */
public final class EmptyListener extends ChangeCallbackBase {
    @Override // adsdk.ChangeCallbackBase
    public final void onAdFailed(ChangeEvent changeEvent) {
    }
}
