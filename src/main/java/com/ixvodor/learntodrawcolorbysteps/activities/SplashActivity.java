package com.ixvodor.learntodrawcolorbysteps.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * Launch screen. It starts an interstitial load, then after a fixed 6000 ms delay checks
 * connectivity before moving on to StartActivity.
 */
public class SplashActivity extends Activity {
    public static final int DEFAULT_FLAG;
    public InterstitialAd interstitialAd;
    /** Runs the delayed move on; a splash left before the delay ends drops it at destroy. */
    public final Handler handler = new Handler();

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is set before super.onCreate and
        // before the layout is inflated.
        this.getWindow().setFlags(1024, 1024);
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
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds, 1));

        InterstitialAd.load(this.getApplicationContext(), this.getString(R.string.AdMob_Interstitial), adRequest, new SplashLoader(this));
        // The runnable is posted once. The delay does not wait for the ad load to finish.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                int defaultFlag = DEFAULT_FLAG;
                ConnectivityManager connectivityManager = (ConnectivityManager) SplashActivity.this.getSystemService("connectivity");
                // getActiveNetworkInfo returns null when no network exists, so the null check has
                // to come before isConnected.
                boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
                if (connected) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), StartActivity.class));
                    // If interstitialAd is still null when the delay ends, StartActivity opens
                    // without ad.e being called.
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        ad.show(SplashActivity.this);
                    }
                    SplashActivity.this.finish();
                } else {
                    // 0 is Toast.LENGTH_SHORT. When offline, the splash stays open, and no second
                    // check is scheduled here.
                    Toast.makeText(SplashActivity.this, "Please check your internet connections", 0).show();
                }

            }
        }, 6000);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
