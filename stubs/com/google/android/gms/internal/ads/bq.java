// Stand-in for the ad SDK's native ad options parcel (not rebuilt): built by the caller and handed to
// the loader, which renders nothing and so keeps none of it.
package com.google.android.gms.internal.ads;

import g6.g3_2;

public final class bq {
    public bq(int a, boolean b, int c, boolean d, int e, g3_2 videoOptions, boolean g, int h, int i,
            boolean j, int k) {
    }
}
