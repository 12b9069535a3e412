/*
 * Shows the pictures found in the "SecretGarden" asset folder as a grid, above or beside a Google
 * Mobile Ads adaptive banner. onCreate lists the asset names, wraps each in a PictureItem and
 * passes the list to PictureAdapter, whose GridViewCallback handles taps. A no-data text is shown
 * when the folder is empty. The static instance field points at the most recently created
 * activity.
 */
package com.ixvodor.learntodrawcolorbysteps.new_color.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.BaseActivity;
import app.coloring.EmptyChangeCallback;
import app.coloring.GridViewCallback;
import app.coloring.GridViewClickListener;

import com.ixvodor.learntodrawcolorbysteps.R;

import util.ActivityTransitions;

import adapter.PictureAdapter;

import model.PictureItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class GridViewActivity extends BaseActivity {
    /**
     * Set in onCreate to the activity being created; each new instance replaces the previous one.
     */
    public static GridViewActivity instance;
    public RecyclerView recyclerView;
    /**
     * Raw list of PictureItem, one per asset file name, in the order AssetManager.list returns
     * them.
     */
    public ArrayList pictureList;
    public LinearLayout adContainer;
    public AdView adView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }

    @Override
    public final void onCreate(final Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        ActivityTransitions.enter(this);
        setContentView(R.layout.activity_gridview);
        adContainer = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width is in dp, so pixels are divided by density. For example, 1440 px / 3.5
        // = 411.4, which truncates to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new EmptyChangeCallback());
        instance = this;
        RelativeLayout relativeLayoutAdView = findViewById(R.id.ad_layout);
        recyclerView = findViewById(R.id.detail_gird);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.ivBack).setOnClickListener(new GridViewClickListener(this));
        try {
            // Lists the entry names directly inside the asset folder. Each name becomes one grid
            // item, in the listed order.
            String[] str = getAssets().list("SecretGarden");
            ArrayList<String> arrayList = new ArrayList<String>
                    (Arrays.asList(str));
            pictureList = new ArrayList<>();
            for (Object aTempPictureList : arrayList) {
                pictureList.add(new PictureItem((String) aTempPictureList));

            }
            // tvNoData is visible only for an empty folder. The adapter is still attached, with an
            // empty list.
            if (pictureList.size() == 0) {
                findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tvNoData).setVisibility(View.GONE);
            }
            if (pictureList == null) {
                Toast.makeText(this, getString(R.string.loadfailed), Toast.LENGTH_SHORT).show();
                return;
            }
            PictureAdapter pictureAdapter = new PictureAdapter(this, pictureList);
            pictureAdapter.callback = new GridViewCallback(this);
            recyclerView.setAdapter(pictureAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }


}
