// Stand-in for the ad SDK's native ad (not rebuilt): its headline, and the listener that gets a
// loaded one. The loader stand-in never fills, so no native ad is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
