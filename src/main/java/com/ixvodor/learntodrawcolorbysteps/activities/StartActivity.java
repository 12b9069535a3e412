/*
 * Shows the start screen with four entry buttons, a native ad slot, an interstitial ad and a
 * privacy-policy link, and sends the user to a chosen screen once storage permission is granted.
 * onCreate gives each button its own click listener, which is built with this activity. It then
 * builds a native ad request and sends it, with the mobadslayout frame handed to
 * NativeAdPopulator, and loads an interstitial with StartLoader as the load callback.
 * onRequestPermissionsResult reads pendingAction to pick the destination, and shows interstitialAd
 * over it when one is set. When permission is denied it may show a Settings/Cancel dialog.
 * onBackPressed uses exitPressed so that a second press ends the process.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.d10;
import com.google.android.gms.internal.ads.t70;
import com.ixvodor.learntodrawcolorbysteps.PrivacyPolicyActivity;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import g6.f0_2;
import g6.g3_2;
import g6.i3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tasks.ExitRunnable;

import ui.DrawingListClickListener;
import ui.EmptyAdapter;
import ui.GridViewClickListener;
import ui.NativeAdPopulator;
import ui.PaintBookClickListener;
import ui.StartLoader;
import ui.WorkListClickListener;

import utils.CancelClickListener;
import utils.PermissionHelper;
import utils.SettingsClickListener;

public class StartActivity extends AppCompatActivity {

    public RelativeLayout workButton;
    public RelativeLayout paintButton;
    public RelativeLayout coloringButton;
    public RelativeLayout learnButton;
    public Animation pushAnimation;
    /**
     * Destination picked when storage permission arrives: 1 is DrawingListActivity, 2 is
     * GridViewActivity and 3 is PaintBookActivity. Any other value, including the initial 0, opens
     * WorkListActivity.
     */
    public int pendingAction = 0;
    public NativeAd nativeAdHolder;

    /**
     * Stays null until something assigns it; every show call checks for null first, so a failed or
     * unfinished load simply skips the ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Armed by the first back press; while it is true, the next back press ends the process.
     */
    public boolean exitPressed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        workButton = findViewById(R.id.btnWork);
        paintButton = findViewById(R.id.btnPaint);
        learnButton = findViewById(R.id.btnLearn);
        coloringButton = findViewById(R.id.btnColoring);
        // The helper is built for its side effects and not kept; onRequestPermissionsResult later
        // reads only its static members.
        new PermissionHelper(this);
        this.learnButton.setOnClickListener(new DrawingListClickListener(this));
        this.coloringButton.setOnClickListener(new GridViewClickListener(this));
        this.paintButton.setOnClickListener(new PaintBookClickListener(this));
        this.workButton.setOnClickListener(new WorkListClickListener(this));
        FrameLayout frameLayout = findViewById(R.id.mobadslayout);
        // Uses the application context and the AdMob_Native unit id; everything set on
        // loaderService below must happen before build() so the loader carries it.
        AdLoader.Builder builder = new AdLoader.Builder(this.getApplication(), this.getString(R.string.AdMob_Native));
        f0_2 loaderService = builder.b;
        NativeAdPopulator adPopulator = new NativeAdPopulator(this, frameLayout);


        // Each call on loaderService may throw RemoteException. The failure is only logged and
        // setup goes on, so the loader is still built and the request still sent.
        try {
            loaderService.x2(new d10(adPopulator));
        } catch (RemoteException e) {
            t70.h("Failed to add google native ad listener", e);
        }

        // Default video options, built from an untouched builder.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        VideoOptions adOptions = new VideoOptions(optionsBuilder);

        try {
            loaderService.q1(new bq(4, false, -1, false, 1, new g3_2(adOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            t70.h("Failed to specify native ad options", e);
        }
        EmptyAdapter adListener = new EmptyAdapter();


        try {
            loaderService.S1(new i3_2(adListener));
        } catch (RemoteException e) {
            t70.h("Failed to set AdListener.", e);
        }
        AdLoader adLoader = builder.build();
        AdRequest.Builder nativeRequestBuilder = new AdRequest.Builder();
        AdRequest nativeRequest = new AdRequest(nativeRequestBuilder);
        // The native request goes out before setRequestConfiguration runs below; only the
        // interstitial request is issued after it.
        adLoader.loadAd(nativeRequest);

        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);


        // A single test device id, copied into a fresh list for RequestConfiguration.
        List deviceIds = Arrays.asList("1ADAD30F02CD84CDE72190C2ABE5EB5E");



        ArrayList testDeviceIdList = new ArrayList();
        testDeviceIdList.clear();
        testDeviceIdList.addAll(deviceIds);

        // Applies to later Mobile Ads requests, so it has to come before InterstitialAd.load for
        // that load to use it.
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIdList, 1));

        // Loads with the application context and the AdMob_Interstitial unit; StartLoader, built
        // with this activity, receives the load result.
        InterstitialAd.load(this.getApplicationContext(), this.getString(R.string.AdMob_Interstitial), interstitialRequest, new StartLoader(this));
        TextView tv = findViewById(R.id.privacypolicy);

        // Opens PrivacyPolicyActivity with no extras.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The decision comes only from PermissionHelper.isStoragePermissionGranted(); requestCode,
        // permissions and grantResults are not inspected.
        if (PermissionHelper.isStoragePermissionGranted()) {
            // Each branch starts the destination first and then shows the interstitial on top if
            // one has loaded; for example, pendingAction 5 falls through to WorkListActivity.
            if (pendingAction == 1) {
                startActivity(new Intent(StartActivity.this, DrawingListActivity.class));
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else if (pendingAction == 2) {
                startActivity(new Intent(StartActivity.this, GridViewActivity.class));
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else if (pendingAction == 3) {
                startActivity(new Intent(StartActivity.this, PaintBookActivity.class));
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            } else {
                startActivity(new Intent(StartActivity.this, WorkListActivity.class));
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 And Above
                // When the rationale should be shown, nothing is shown; otherwise a dialog offers
                // Settings or Cancel.
                if (PermissionHelper.context.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {

                } else {
                    // Built on PermissionHelper.context rather than on this activity, reusing the
                    // dialog_rate layout with the permission-denied title and message.
                    // SettingsClickListener and CancelClickListener each receive the dialog.
                    final Dialog dialog = new Dialog(PermissionHelper.context, R.style.TransparentBackground);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_rate);
                    Button settings = dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button cancel = dialog.findViewById(R.id.dialog_conform_btn_no);
                    String title = PermissionHelper.context.getResources().getString(R.string.lbl_permission_denied);
                    String message = PermissionHelper.context.getResources().getString(R.string.lbl_permission_denied_message);
                    TextView _txtHeader = dialog.findViewById(R.id.dialog_conform_txt_header);
                    _txtHeader.setText(title);
                    TextView _txtMessage = dialog.findViewById(R.id.dialog_conform_txt_message);
                    _txtMessage.setText(message);
                    settings.setText("Settings");
                    cancel.setText("Cancel");
                    settings.setOnClickListener(new SettingsClickListener(dialog)); // Settings Button Click
                    cancel.setOnClickListener(new CancelClickListener(dialog)); // Cancel Button Click
                    dialog.show();
                }
            } else {
                // Below Android 13 the read/write storage pair is checked. A rationale for either
                // one shows nothing, and the dialog appears only when neither has one.
                if (PermissionHelper.context.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || PermissionHelper.context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                } else {
                    // Same dialog as in the Android 13 branch.
                    final Dialog dialog = new Dialog(PermissionHelper.context, R.style.TransparentBackground);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_rate);
                    Button settings = dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button cancel = dialog.findViewById(R.id.dialog_conform_btn_no);
                    String title = PermissionHelper.context.getResources().getString(R.string.lbl_permission_denied);
                    String message = PermissionHelper.context.getResources().getString(R.string.lbl_permission_denied_message);
                    TextView _txtHeader = dialog.findViewById(R.id.dialog_conform_txt_header);
                    _txtHeader.setText(title);
                    TextView _txtMessage = dialog.findViewById(R.id.dialog_conform_txt_message);
                    _txtMessage.setText(message);
                    settings.setText("Settings");
                    cancel.setText("Cancel");
                    settings.setOnClickListener(new SettingsClickListener(dialog)); // Settings Button Click
                    cancel.setOnClickListener(new CancelClickListener(dialog)); // Cancel Button Click
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (exitPressed) {
            // Second press while armed: the task goes to the back and the process is killed.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            super.onBackPressed();
        } else {
            // The first press only arms the flag and shows a hint. It also queues ExitRunnable,
            // given 1 and this activity, on the main looper 2000 ms later; the flag is not cleared
            // here.
            exitPressed = true;
            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new ExitRunnable(1, this), 2000L);
        }
    }
}
