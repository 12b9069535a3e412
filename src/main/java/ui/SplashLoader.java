/*
 * Load callback for the splash screen's interstitial. It stores the loaded ad on the activity with
 * a SplashAdCallback attached but does not show it, and it ignores load failures.
 */
package ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixvodor.learntodrawcolorbysteps.activities.SplashActivity;

public final class SplashLoader extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashLoader(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new SplashAdCallback());
    }

    /**
     * A failure leaves the activity's interstitialAd field unchanged.
     */
    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
