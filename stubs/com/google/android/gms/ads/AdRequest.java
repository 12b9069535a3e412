// Stand-in for the ad SDK's ad request and its builder (not rebuilt): carries nothing, since no
// request ever leaves the device.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
