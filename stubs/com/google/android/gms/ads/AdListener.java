// Stand-in for the ad SDK's ad listener (not rebuilt): the ad views and the native loader report a
// failed load through onAdFailedToLoad, which does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
