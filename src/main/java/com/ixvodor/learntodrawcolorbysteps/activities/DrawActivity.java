/*
 * Plays one drawing video in steps: the start button raises a step counter and plays, a 100 ms
 * ticker pauses at the next entry of the step-time array, and the back button seeks to an earlier
 * entry and lowers the counter. Before that, onCreate loads an adaptive banner, shows a wait
 * dialog, requests an interstitial, then builds the player and gives it a one-item playlist built
 * from the intent's URI. The activity, its start-button listener and the ticker all read and write
 * the public player, counter, step times, handler and runnable fields.
 */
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

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ui.DrawActivityLoader;
import ui.EmptyAdListener;
import ui.NoOpAdapter;

import util.ActivityTransitions;

public class DrawActivity extends AppCompatActivity {
    /**
     * This is reassigned on every create and cleared when the activity is destroyed.
     */
    public static DrawActivity instance;
    /**
     * When another class sets this before the activity returns to the foreground, onResume jumps
     * to the last step time, plays, and clears the flag so the jump happens once.
     */
    public static boolean isResuming = false;

    public PlayerView playerView;
    public Uri drawUri;
    /**
     * Written only by the back button; it keeps its old value when the button runs with
     * currentStep at 0.
     */
    public long lastSeekPosition;

    /**
     * Entry k-1 is the position where step k pauses, so step 1 runs from 0 to stepTimes[0], and
     * step 2 runs from stepTimes[0] to stepTimes[1].
     */
    public int[] stepTimes;
    /**
     * 0 means no step has started yet; a value of k means step k was the last one started.
     */
    public int currentStep = 0;

    public Button startButton;

    /**
     * Both stay null until the first start click, and each start click replaces them with a new
     * pair.
     */
    public Handler handler;
    public Runnable progressRunnable;

    public LinearLayout adContainer;
    public AdView bannerAdView;

    public InterstitialAd interstitialAd;

    /**
     * Wait dialog shown while ads load; it is built and shown in onCreate, and onCreate never
     * dismisses it.
     */
    public KProgressHUD progressDialog;
    public SimpleExoPlayer player;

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
        // The banner uses the application context and is added to the container before its size
        // and request are set.
        AdView adView = new AdView(getApplicationContext());
        bannerAdView = adView;
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        // Adaptive banners take their width in dp, so the pixel width is divided by density; for
        // example, 1080 px at density 2.75 gives 392 dp after the int cast.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new EmptyAdListener());

        // Each label is stored on the dialog and also pushed to its text view, but only when that
        // view already exists.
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
        // Back can cancel the dialog, and no cancel listener is attached.
        this.progressDialog.mProgressDialog.setCancelable(true);
        this.progressDialog.mProgressDialog.setOnCancelListener(null);

        this.progressDialog.mAnimateSpeed = 2;
        this.progressDialog.mDimAmount = 0.5f;
        // The dialog is shown only when it is not already showing, which avoids a second show
        // call.
        if (!(this.progressDialog.mProgressDialog != null && this.progressDialog.mProgressDialog.isShowing()))
            this.progressDialog.mProgressDialog.show();

        AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
        ArrayList arrayOfStrings = new ArrayList();
        List asList = Arrays.asList(new String[] {"1ADAD30F02CD84CDE72190C2ABE5EB5E"});
        arrayOfStrings.clear();
        if (asList != null) {
            arrayOfStrings.addAll(asList);
        }
        // This global ad configuration is set after the banner request has been sent and before
        // the interstitial load, so it is in place for the interstitial request.
        MobileAds.setRequestConfiguration(new RequestConfiguration(arrayOfStrings, 1));

        // The loader callback receives this activity, and the static instance is set right after
        // the load starts.
        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial), adRequest2, new DrawActivityLoader(this));
        instance = this;

        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // Defaults to -1 when the extra is missing; in that case the first start click finds 0 >
        // -1, skips the step, and sets the label to "Start Coloring".
        int drawSteps = getIntent().getIntExtra("DRAWSTEPS", -1);
        // DRAWTIMES entries must ascend and use the same units as the position read by
        // StepProgressTicker and passed to seekToCurrentItem.
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        playerView = findViewById(R.id.playerView);
        startButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        // buildCalled stays false until the track selector is attached, and it is set just before
        // the builder is handed to the player.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.trackSelectorSupplier = () -> trackSelector;
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        // The player is attached to the view before any media is set, so the view follows the
        // later playlist and prepare calls.
        player = new SimpleExoPlayer(playerBuilder);
        playerView.setPlayer(player);

        // User agent in the form "ExoPlayer/<versionName> (Linux;Android <release>) ExoPlayerLib/2.19.1"
        String versionName = "?";
        // If the package lookup fails, versionName stays "?" and the user agent is still built.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = new StringBuilder("ExoPlayer/").append(versionName).append(" (Linux;Android ")
                .append(Build.VERSION.RELEASE).append(") ExoPlayerLib/2.19.1").toString();


        // The data source factory uses the built user agent for its requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, new NoOpAdapter());

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        BundledExtractorsAdapter extractorsAdapter = new BundledExtractorsAdapter(extractorsFactory);
        Object drmLock = new Object();
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.uri = drawUri;
        MediaItem mediaItem = mediaItemBuilder.build();

        // Pick the DRM session manager for the media item
        DrmSessionManager drmSessionManager = null;
        // The manager stays null only when a configuration exists, Util.SDK_INT is at least 18, and
        // Util.areEqual(...) returns true. Without a configuration, or below 18, DRM_UNSUPPORTED is
        // used.
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        if (drmConfiguration != null && Util.SDK_INT >= 18) {
            synchronized (drmLock) {
                if (!Util.areEqual(drmConfiguration, null)) {
                    drmSessionManager = DefaultDrmSessionManagerProvider.createManager(drmConfiguration);
                }
            }
        } else {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        }
        // A progressive source reads the single URI straight through the bundled extractors, with
        // the default retry policy for load errors.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorsAdapter,
                drmSessionManager, new DefaultLoadErrorHandlingPolicy(),
                ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES);

        // Replace the player's playlist with the single media source
        player.blockUntilConstructorFinished();
        // The steps below replace the playlist directly on the inner player: they clear the old
        // holders, add one holder per source, mask the position, and post the change to the
        // internal playback thread.
        ExoPlayerImpl playerImpl = player.player;
        playerImpl.verifyApplicationThread();
        List mediaSources = Collections.singletonList(mediaSource);
        playerImpl.verifyApplicationThread();
        playerImpl.verifyApplicationThread();
        playerImpl.getCurrentWindowIndexInternal(playerImpl.playbackInfo);
        playerImpl.getCurrentPosition();
        // One more pending operation is counted before the message is posted to the internal
        // player.
        playerImpl.pendingOperationAcks++;
        ArrayList holderSnapshots = playerImpl.mediaSourceHolderSnapshots;
        if (!holderSnapshots.isEmpty()) {
            int size = holderSnapshots.size();
            // Removal runs from the end so that the remaining indices do not shift while the list
            // is cleared; the shuffle order is then reduced by the same count.
            for (int i = size - 1; i >= 0; i--) {
                holderSnapshots.remove(i);
            }
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndRemove(size);
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            MediaSource source = (MediaSource) mediaSources.get(i);
            // Each source gets a holder whose uid and masking timeline are recorded in a snapshot
            // at the matching index, and the holders themselves go to the internal player.
            MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(source, playerImpl.useLazyPreparation);
            holders.add(holder);
            Object uid = holder.uid;
            MaskingMediaSource.MaskingTimeline holderTimeline = holder.mediaSource.timeline;
            holderSnapshots.add(i, new ExoPlayerImpl.MediaSourceHolderSnapshot(holderTimeline, uid));
        }
        playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(holders.size());
        PlaylistTimeline playlistTimeline = new PlaylistTimeline(holderSnapshots, playerImpl.shuffleOrder);
        boolean timelineEmpty = playlistTimeline.isEmpty();
        int windowCount = playlistTimeline.windowCount;
        if (!timelineEmpty && C.INDEX_UNSET >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int startWindowIndex = playlistTimeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
        // C.TIME_UNSET asks for the first window's default position instead of a fixed time.
        PlaybackInfo playbackInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, playlistTimeline,
                playerImpl.maskWindowPositionMsOrGetPeriodPositionUs(playlistTimeline, startWindowIndex, C.TIME_UNSET));
        int playbackState = playbackInfo.playbackState;
        // STATE_IDLE is kept as it is. Otherwise a valid start index inside a non-empty timeline
        // gives STATE_BUFFERING, and anything else gives STATE_ENDED.
        if (startWindowIndex != C.INDEX_UNSET && playbackState != Player.STATE_IDLE) {
            if (!playlistTimeline.isEmpty() && startWindowIndex < windowCount) {
                playbackState = Player.STATE_BUFFERING;
            } else {
                playbackState = Player.STATE_ENDED;
            }
        }
        PlaybackInfo newPlaybackInfo = playbackInfo.copyWithPlaybackState(playbackState);
        // msToUs passes C.TIME_UNSET through unchanged, so the internal player also starts at the
        // default position.
        long startPositionUs = Util.msToUs(C.TIME_UNSET);
        ShuffleOrder shuffleOrder = playerImpl.shuffleOrder;
        ExoPlayerImplInternal internalPlayer = playerImpl.internalPlayer;
        ExoPlayerImplInternal.MediaSourceListUpdateMessage updateMessage =
                new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, startWindowIndex, startPositionUs);
        internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_MEDIA_SOURCES, updateMessage).sendToTarget();
        // A discontinuity is reported only when the period uid changes and the previous timeline
        // was not empty; on the first setup the old timeline is empty, so none is reported.
        playerImpl.updatePlaybackInfo(newPlaybackInfo, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED,
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
                !playerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid)
                        && !playerImpl.playbackInfo.timeline.isEmpty(), Player.DISCONTINUITY_REASON_REMOVE,
                playerImpl.getCurrentPositionUsInternal(newPlaybackInfo), C.INDEX_UNSET, false);
        // Prepare comes after the playlist is set, so loading starts on the new source.
        player.prepare();

        startButton.setText("Start Draw");

        startButton.setOnClickListener(new StartStepClickListener(this, backButton, drawSteps));

        // currentStep is still 0 at this point, so the back button starts disabled with the gray
        // background.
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

                // Step k paused at stepTimes[k-1], so going back seeks to where step k-1 paused;
                // for example, from step 3 it seeks to stepTimes[1], and from step 1 it seeks to
                // 0.
                if (currentStep == 1)
                    lastSeekPosition = 0;
                else if (currentStep > 0)
                    lastSeekPosition = stepTimes[currentStep - 2];

                player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, lastSeekPosition);

                // Playback is paused after the seek, so the user must press the start button to
                // replay the step.
                player.setPlayWhenReady(false);

                // The counter drops after the seek; at 0 the button labels and the disabled state
                // match the state right after onCreate.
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
            startButton.setText("Step " + currentStep);
            // The seek uses the last step time, whatever the current step is.
            player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, stepTimes[stepTimes.length-1]);
            player.setPlayWhenReady(true);
            isResuming = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pending ticker is removed before the player is released, because it reposts itself
        // every 100 ms and reads the player.
        clearHandlerCallBacks();
        player.release();
        // Clearing the static reference means code that reads instance after this point gets null.
        instance = null;
    }

    private void clearHandlerCallBacks() {
        // Only the most recent handler and runnable pair is cancelled here.
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
}
