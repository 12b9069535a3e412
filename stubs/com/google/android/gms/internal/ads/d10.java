// Stand-in for the ad SDK's native-ad-loaded listener wrapper (not rebuilt): holds the listener.
package com.google.android.gms.internal.ads;

import n6.b_2;

public final class d10 {
    public final b_2.OnLoadedListener listener;

    public d10(b_2.OnLoadedListener listener) {
        this.listener = listener;
    }
}
