// Stand-in for the ad SDK's error receiver (not rebuilt): g(...) gets an ad error.
package com.google.android.gms.internal.ads;

import adclient.AdErrorInfo;

public interface jq0 {
    void g(AdErrorInfo error);
}
