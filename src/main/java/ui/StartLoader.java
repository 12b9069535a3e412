/*
 * Load callback for the start screen's interstitial. It stores the loaded ad on the activity with
 * a StartAdCallback attached for the click handlers to show, and it ignores failures.
 */
package ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

public final class StartLoader extends InterstitialAdLoadCallback {
    public final StartActivity activity;

    public StartLoader(StartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new StartAdCallback());
    }

    /**
     * A failure leaves the activity's interstitialAd unchanged.
     */
    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
