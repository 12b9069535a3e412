// Stand-in for the ad SDK's MobileAds entry point (not rebuilt): keeps the request configuration;
// no ad request ever leaves the device.
package com.google.android.gms.ads;

public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
