/*
 * Full-screen splash that starts loading an interstitial ad and, 6000 ms later, moves on if the
 * device has a network. The ad is loaded through InterstitialAd.load with a SplashLoader built
 * around this activity, and the delayed task reads interstitialAd when it fires, so the ad is
 * shown only if that field is set by then. The load and the delayed task run independently;
 * onDestroy drops the pending task.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixvodor.learntodrawcolorbysteps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.SplashLoader;

public class SplashActivity extends Activity {
    /**
     * This class never assigns it; the delayed task treats null as no ad to show.
     */
    public InterstitialAd interstitialAd;
    /** Runs the delayed move on; a splash left before the delay ends drops it at destroy. */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Full screen is set before super.onCreate and
        // before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> list = Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"});
        testDeviceIds.clear();
        if (list != null) {
            testDeviceIds.addAll(list);
        }
        // Set before InterstitialAd.load so the configuration applies to that request.
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds, 1));

        // The load completes asynchronously and may finish after the 6000 ms delay.
        InterstitialAd.load(this.getApplicationContext(), this.getString(R.string.AdMob_Interstitial), adRequest, new SplashLoader(this));
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ConnectivityManager connectivityManager = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no active network, which counts
                // as offline here; it is called twice, once for the null test and once for
                // isConnected.
                boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
                if (connected) {
                    // StartActivity is launched before the ad is shown, then finish removes the
                    // splash from the back stack.
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), StartActivity.class));
                    // If interstitialAd is still null when the delay ends, StartActivity opens
                    // without the ad being shown.
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        ad.show(SplashActivity.this);
                    }
                    SplashActivity.this.finish();
                } else {
                    // When offline, the splash stays open, and no second
                    // check is scheduled here.
                    Toast.makeText(SplashActivity.this, "Please check your internet connections", Toast.LENGTH_SHORT).show();
                }

            }
        }, 6000);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, not just the
        // delayed runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
