package ui;

import adsdk.ChangeEvent;

import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

/**
 * Stores the loaded ad for later display. A failed load leaves interstitialAd unchanged.
 */
public final class StartLoader extends FullScreenLoadCallback {
    public final StartActivity activity;

    public StartLoader(StartActivity activity2) {
        super();
        this.activity = activity2;
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onLoaded(Object e) {
        FullScreenAd ad = (FullScreenAd) e;
        this.activity.interstitialAd = ad;
        ad.setCallback(new StartAdCallback());
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onFailed(ChangeEvent loadAdError) {
    }
}
