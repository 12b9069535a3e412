// Stand-in for the ad SDK's MobileAds entry point (not rebuilt): a(...) keeps the request
// configuration; no ad request ever leaves the device.
package com.google.android.gms.ads;

import a6.o;

public final class MobileAds {
    public static o requestConfiguration;

    private MobileAds() {
    }

    public static void a(o configuration) {
        requestConfiguration = configuration;
    }
}
