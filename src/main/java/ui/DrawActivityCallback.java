/*
 * Full-screen callback for the drawing activity's interstitial. onStart and onResume dismiss the
 * activity's progress dialog, reached through the loader, while onStop does nothing.
 */
package ui;

import adsdk.AdDisplayCallback;

public final class DrawActivityCallback extends AdDisplayCallback {
    public final DrawActivityLoader owner;

    public DrawActivityCallback(DrawActivityLoader owner) {
        super();
        this.owner = owner;
    }

    @Override // adsdk.AdDisplayCallback
    public final void onStart() {
        this.owner.activity.progressDialog.dismiss();
    }

    @Override // adsdk.AdDisplayCallback
    public final void onStop() {
    }

    @Override // adsdk.AdDisplayCallback
    public final void onResume() {
        this.owner.activity.progressDialog.dismiss();
    }
}
