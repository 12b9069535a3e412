// Stand-in for the ad SDK's public ad request (not rebuilt): the a6.e_2 request under its public
// name, built by Builder.build().
package com.google.android.gms.ads;

import a6.e_2;

public class AdRequest extends e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
