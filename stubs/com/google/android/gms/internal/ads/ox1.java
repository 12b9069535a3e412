// Stand-in for the ad SDK's ad error factory (not rebuilt): d(...) builds an ad error from a code,
// a message and an optional cause.
package com.google.android.gms.internal.ads;

import adclient.AdErrorInfo;

public final class ox1 {
    private ox1() {
    }

    public static AdErrorInfo d(int code, String message, AdErrorInfo cause) {
        return new AdErrorInfo(code, message, cause);
    }
}
