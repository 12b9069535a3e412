package ui;

import adsdk.ChangeCallbackBase;
import adsdk.ChangeEvent;

/**
 * Ad failures are ignored; nothing is reported or retried.
 */
public final class EmptyAdListener extends ChangeCallbackBase {
    @Override // adsdk.ChangeCallbackBase
    public final void onAdFailed(ChangeEvent changeEvent) {
    }
}
