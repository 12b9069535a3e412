// Stand-in for the ad SDK's public banner view (not rebuilt): the a6.g banner, which shows nothing
// and answers every load with "no fill" to its ad listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import a6.g;

public class AdView extends g {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
