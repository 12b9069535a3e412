/*
 * Load callback that shows the drawing activity's interstitial as soon as it arrives. On failure
 * it dismisses the progress dialog so the screen is not left waiting.
 */
package ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;

public final class DrawActivityLoader extends InterstitialAdLoadCallback {
    public final DrawActivity activity;

    public DrawActivityLoader(DrawActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        // The callback is set before show, so the dialog is dismissed when the ad appears.
        ad.setFullScreenContentCallback(new DrawActivityCallback(this));
        // Reads the field back and shows the ad only if it is still non-null.
        InterstitialAd shownAd = this.activity.interstitialAd;
        if (shownAd != null) {
            shownAd.show(this.activity);
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.progressDialog.dismiss();
    }
}
