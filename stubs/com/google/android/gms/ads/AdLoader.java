// Stand-in for the ad SDK's native ad loader and its builder (not rebuilt): the builder's field b
// (the SDK's loader service) collects the listeners; every load answers "no fill" to the ad
// listener on the main thread, and nothing touches the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g6.f0_2;

public class AdLoader {
    public final f0_2 service;

    public AdLoader(f0_2 service) {
        this.service = service;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (service.adListener != null) {
                service.adListener.listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public static class Builder {
        public final f0_2 b = new f0_2();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(b);
        }
    }
}
