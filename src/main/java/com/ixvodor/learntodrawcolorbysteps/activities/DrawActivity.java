package com.ixvodor.learntodrawcolorbysteps.activities;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.i72;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import f4.b3_2;
import f4.e1;
import f4.j3_2;
import f4.l1_2;
import f4.q1_2;
import f4.q2_2;
import f4.r_2;
import f4.v0_2;
import f4.v2_2;
import f4.y_2;

import i5.a0_2;
import i5.f0_2;
import i5.l_2;
import i5.p_2;
import i5.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import k4.o;

import u5.m_2;

import ui.DrawActivityLoader;
import ui.EmptyAdListener;
import ui.NoOpAdapter;

import util.ActivityTransitions;

import w5.v_2;

import x5.l0_2;
import x5.q0_2;

/**
 * Plays a drawing video one step at a time. stepTimes[k] marks where step k+1 ends, so step n runs
 * from stepTimes[n-2] (or 0 for step 1) up to stepTimes[n-1]. currentStep is the step last
 * started, and 0 means none has started.
 */
public class DrawActivity extends AppCompatActivity {
    /**
     * This is reassigned on every create and cleared when the activity is destroyed.
     */
    public static DrawActivity instance;
    /**
     * onResume checks this flag and then resets it, so a true value is acted on only once.
     */
    public static boolean isResuming = false;

    public PlayerView playerView;
    public Uri drawUri;
    public long lastSeekPosition;

    public int[] stepTimes;
    public int currentStep = 0;

    public Button startButton;

    public Handler handler;
    public Runnable progressRunnable;

    public LinearLayout adContainer;
    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    public KProgressHUD progressDialog;
    public j3_2 player;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitions.enter(this);

        setContentView(R.layout.activity_draw);

        adContainer = findViewById(R.id.adsmultyViews);
        AdView adView = new AdView(getApplicationContext());
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The screen width is converted to dp for the ad size; for example, 1080 px at density 3.0
        // gives 360.
        float widthPixels = displayMetrics.widthPixels;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new EmptyAdListener());

        this.progressDialog = new KProgressHUD(DrawActivity.this);
        this.progressDialog.setStyle();
        KProgressHUD.ProgressDialog hudDialog = this.progressDialog.mProgressDialog;
        hudDialog.mLabel = "Please wait";
        TextView labelView = hudDialog.mLabelText;
        if (labelView != null) {
            labelView.setText("Please wait");
            hudDialog.mLabelText.setVisibility(View.VISIBLE);
        }
        hudDialog.mDetailsLabel = "Ads Loading";
        TextView detailsView = hudDialog.mDetailsText;
        if (detailsView != null) {
            detailsView.setText("Ads Loading");
            hudDialog.mDetailsText.setVisibility(View.VISIBLE);
        }
        // The dialog is cancelable with no cancel listener, so dismissing it triggers nothing
        // else.
        this.progressDialog.mProgressDialog.setCancelable(true);
        this.progressDialog.mProgressDialog.setOnCancelListener(null);

        this.progressDialog.mAnimateSpeed = 2;
        this.progressDialog.mDimAmount = 0.5f;
        // The dialog is shown only when it is not already showing.
        if (!(this.progressDialog.mProgressDialog != null && this.progressDialog.mProgressDialog.isShowing()))
            this.progressDialog.mProgressDialog.show();

        AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
        ArrayList arrayOfStrings = new ArrayList();
        List asList = Arrays.asList(new String[] {"1ADAD30F02CD84CDE72190C2ABE5EB5E"});
        // The list is cleared before filling, so the configuration holds exactly the listed entry.
        arrayOfStrings.clear();
        if (asList != null) {
            arrayOfStrings.addAll(asList);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(arrayOfStrings, 1));

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial), adRequest2, new DrawActivityLoader(this));
        instance = this;

        // DRAWURI must be present because Uri.parse throws on null. DRAWSTEPS falls back to -1
        // when absent, and then the first Start press switches straight to coloring.
        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        int drawSteps = getIntent().getIntExtra("DRAWSTEPS", -1);
        // DRAWTIMES entries must ascend and use the same units as the position read by
        // StepProgressTicker and passed to c0.
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        playerView = (PlayerView) findViewById(R.id.playerView);
        startButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        y_2 playerBuilder = new y_2(this);
        m_2 trackSelector = new m_2(this);
        // s stays false until the track selector is attached, and it is set just before the
        // builder is handed to the player.
        x5.a_2.d(!playerBuilder.s);
        playerBuilder.e = new r_2(trackSelector);
        x5.a_2.d(!playerBuilder.s);
        playerBuilder.s = true;
        player = new j3_2(playerBuilder);
        playerView.setPlayer(player);

        // User agent in the form "ExoPlayer/<versionName> (Linux;Android <release>) ExoPlayerLib/2.19.1"
        String versionName = "?";
        // If the package lookup fails, the user agent keeps "?" as its version.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = i72.b(new StringBuilder("ExoPlayer/").append(versionName).append(" (Linux;Android "),
                Build.VERSION.RELEASE, ") ExoPlayerLib/2.19.1");


        w5.r_2 dataSourceFactory = new w5.r_2(this, userAgent, new NoOpAdapter());

        l4.h_2 extractorsFactory = new l4.h_2();
        a0_2 factory1 = new a0_2(extractorsFactory);
        Object drmLock = new Object();
        q1_2.b_2 mediaItemBuilder = new q1_2.b_2();
        mediaItemBuilder.b = drawUri;
        q1_2 mediaItem = mediaItemBuilder.a();

        // Pick the DRM session manager for the media item
        o drmSessionManager = null;
        // The manager stays null only when a configuration exists, q0_2.a is at least 18, and
        // q0_2.a(...) returns true. Without a configuration, or below 18, o.a is used.
        q1_2.e_2 drmConfiguration = mediaItem.i.j;
        if (drmConfiguration != null && q0_2.a >= 18) {
            synchronized (drmLock) {
                if (!q0_2.a(drmConfiguration, null)) {
                    drmSessionManager = k4.e_2.a(drmConfiguration);
                }
            }
        } else {
            drmSessionManager = o.a;
        }
        z mediaSource = new z(mediaItem, dataSourceFactory, factory1, drmSessionManager, new v_2(), 1048576);

        // Replace the player's playlist with the single media source
        player.g0();
        v0_2 playerImpl = player.b;
        playerImpl.z0();
        List mediaSources = Collections.singletonList(mediaSource);
        playerImpl.z0();
        playerImpl.z0();
        playerImpl.m0(playerImpl.e0);
        playerImpl.Z();
        playerImpl.F++;
        ArrayList holderSnapshots = playerImpl.o;
        if (!holderSnapshots.isEmpty()) {
            int size = holderSnapshots.size();
            // Removal runs from the last index down so that earlier indices do not shift during
            // the loop.
            for (int i = size - 1; i >= 0; i--) {
                holderSnapshots.remove(i);
            }
            playerImpl.K = playerImpl.K.c(size);
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            p_2 source = (p_2) mediaSources.get(i);
            q2_2.c_2 holder = new q2_2.c_2(source, playerImpl.p);
            holders.add(holder);
            Object uid = holder.b;
            l_2.a_2 holderTimeline = holder.a.o;
            holderSnapshots.add(i, new v0_2.d_2(holderTimeline, uid));
        }
        playerImpl.K = playerImpl.K.f(holders.size());
        b3_2 playlistTimeline = new b3_2(holderSnapshots, playerImpl.K);
        boolean timelineEmpty = playlistTimeline.p();
        int windowCount = playlistTimeline.m;
        // A non-empty timeline with a negative window count is rejected.
        if (!timelineEmpty && -1 >= windowCount) {
            throw new l1_2();
        }
        int startWindowIndex = playlistTimeline.a(playerImpl.E);
        v2_2 playbackInfo = playerImpl.o0(playerImpl.e0, playlistTimeline,
                playerImpl.p0(playlistTimeline, startWindowIndex, -9223372036854775807L));
        int playbackState = playbackInfo.e;
        // State 1 is kept as it is. Otherwise a valid start index inside a non-empty timeline
        // gives state 2, and anything else gives 4.
        if (startWindowIndex != -1 && playbackState != 1) {
            if (!playlistTimeline.p() && startWindowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        v2_2 newPlaybackInfo = playbackInfo.e(playbackState);
        long startPositionMs = q0_2.C(-9223372036854775807L);
        f0_2 shuffleOrder = playerImpl.K;
        e1 internalPlayer = playerImpl.k;
        e1.a_2 updateMessage = new e1.a_2(holders, shuffleOrder, startWindowIndex, startPositionMs);
        ((l0_2) internalPlayer.o).a(17, updateMessage).a();
        playerImpl.x0(newPlaybackInfo, 0, 1,
                !playerImpl.e0.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.e0.a.p(), 4,
                playerImpl.l0(newPlaybackInfo), -1, false);
        player.e();

        startButton.setText("Start Draw");

        startButton.setOnClickListener(new StartStepClickListener(this, backButton, drawSteps));

        // The back button starts disabled because there is no earlier step to return to.
        if (currentStep == 0) {
            backButton.setBackground(getDrawable(R.drawable.bg_dark_gray));
            backButton.setEnabled(false);
        } else {
            backButton.setBackground(getDrawable(R.drawable.bg_black));
            backButton.setEnabled(true);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+currentStep );

                // The seek target is the start of the current step: 0 for step 1, otherwise the
                // end of the previous step. With stepTimes {3000, 7000, 12000} and currentStep 3,
                // it seeks to 7000 and drops to step 2, so the next Start press replays step 3.
                // The button is disabled at 0, so the index never goes below 0.
                if (currentStep == 1)
                    lastSeekPosition = 0;
                else if (currentStep > 0)
                    lastSeekPosition = stepTimes[currentStep - 2];

                player.c0(5, lastSeekPosition);

                player.w(false);

                currentStep--;
                if (currentStep == 0) {
                    startButton.setText("Start Draw");
                    backButton.setBackground(getDrawable(R.drawable.bg_dark_gray));
                    backButton.setEnabled(false);
                } else {
                    startButton.setText("Step " + currentStep);
                    backButton.setBackground(getDrawable(R.drawable.bg_black));
                    backButton.setEnabled(true);
                }
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.e("TAG", isResuming+"onResume: "+drawUri);

        if (isResuming) {
            // This restores the label and seeks to the last stepTimes entry, so stepTimes must be
            // non-null and non-empty here.
            startButton.setText("Step " + currentStep);
            player.c0(5, stepTimes[stepTimes.length-1]);
            player.w(true);
            isResuming = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the most recently posted ticker is removed.
        clearHandlerCallBacks();
        player.release();
        instance = null;
    }

    private void clearHandlerCallBacks() {
        // Both fields are null until the first Start press.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
}
