package ui;

import adsdk.ChangeEvent;

import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

/**
 * Stores the loaded ad on the activity and shows it at once. On failure it dismisses the progress
 * dialog so the dialog does not stay up.
 */
public final class DrawActivityLoader extends FullScreenLoadCallback {
    public final DrawActivity activity;

    public DrawActivityLoader(DrawActivity activity2) {
        super();
        this.activity = activity2;
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onLoaded(Object e) {
        FullScreenAd ad = (FullScreenAd) e;
        this.activity.interstitialAd = ad;
        // Set before show, so the start of the ad dismisses the dialog.
        ad.setCallback(new DrawActivityCallback(this));
        j6.a_2 shownAd = this.activity.interstitialAd;
        if (shownAd != null) {
            shownAd.show(this.activity);
        }
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onFailed(ChangeEvent loadAdError) {
        this.activity.progressDialog.dismiss();
    }
}
