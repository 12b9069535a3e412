package ui;

import adsdk.ChangeEvent;

import com.ixvodor.learntodrawcolorbysteps.activities.SplashActivity;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenLoadCallback;

/**
 * Stores the loaded ad without showing it. A failed load leaves interstitialAd unchanged.
 */
public final class SplashLoader extends FullScreenLoadCallback {
    public final SplashActivity activity;

    public SplashLoader(SplashActivity activity2) {
        super();
        this.activity = activity2;
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onLoaded(Object e) {
        FullScreenAd ad = (FullScreenAd) e;
        this.activity.interstitialAd = ad;
        ad.setCallback(new SplashAdCallback());
    }

    @Override // fullscreen.FullScreenLoadCallback
    public final void onFailed(ChangeEvent loadAdError) {
    }
}
