// Stand-in for the ad SDK's interstitial ad (not rebuilt): load(...) answers "no fill" to the load
// callback's onAdFailedToLoad on the main thread; nothing touches the network, so no ad exists to
// show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adsdk.AdDisplayCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void show(Activity activity);

    /** The callback told when the ad starts and stops. */
    public abstract void setFullScreenContentCallback(AdDisplayCallback callback);
}
