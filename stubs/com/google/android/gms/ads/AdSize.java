// Stand-in for the ad SDK's public ad size (not rebuilt): the a6.f_2 size under its public name.
package com.google.android.gms.ads;

import android.content.Context;

import a6.f_2;

public class AdSize extends f_2 {
    public AdSize(int width, int height) {
        super(width, height);
    }

    /** A banner as wide as the given width in dp, at the standard banner height of 50 dp. */
    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }
}
