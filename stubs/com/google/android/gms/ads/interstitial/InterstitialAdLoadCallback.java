// Stand-in for the ad SDK's interstitial load callback (not rebuilt): onAdLoaded gets the loaded
// ad, onAdFailedToLoad the load error; both do nothing by default.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
