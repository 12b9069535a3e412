package ui;

import adsdk.ChangeCallbackBase;
import adsdk.ChangeEvent;

/**
 * Ad failures are dropped; nothing happens.
 */
public final class EmptyAdapter extends ChangeCallbackBase {
    @Override // adsdk.ChangeCallbackBase
    public final void onAdFailed(ChangeEvent changeEvent) {
    }
}
