// Stand-in for the ad SDK's logger (not rebuilt): h(...) logs a warning with its throwable.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class t70 {
    private t70() {
    }

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
