// Stand-in for the ad SDK's native-ad-loaded listener wrapper (not rebuilt): holds the listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class d10 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public d10(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
