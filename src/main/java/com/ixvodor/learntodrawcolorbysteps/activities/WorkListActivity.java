/*
 * Lists the saved .png and .jpg drawings from the app's DCIM folder in a RecyclerView grid, with
 * an adaptive banner ad. onCreate sets up the grid, the back button and the banner once. onResume
 * rescans the folder and installs a fresh FileAdapter each time, so files added or removed while
 * away show up on return. A no-data label appears whenever the scan finds nothing.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixvodor.learntodrawcolorbysteps.R;

import java.io.File;
import java.util.ArrayList;

import adapters.FileAdapter;

import ui.EmptyCallback;
import ui.WorkListInitClickListener;

import util.ActivityTransitions;

public class WorkListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Rebuilt on every onResume; holds the matching File objects.
     */
    public ArrayList files;
    public AdView bannerAd;
    public LinearLayout adContainer;
    public TextView noDataText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitions.enter(WorkListActivity.this);
        setContentView(R.layout.activity_work_list);
        noDataText = findViewById(R.id.tvNoData);


        recyclerView = findViewById(R.id.recycler_view_worklist);
        // Tells RecyclerView its own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(3);
        recyclerView.setLayoutManager(layoutManager);

        final View backButton = this.findViewById(R.id.ivBack);
        backButton.setOnClickListener(new WorkListInitClickListener(this));


        adContainer = findViewById(R.id.adsmultyViews);
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(bannerAd);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        final float widthPixels = outMetrics.widthPixels;
        // Same adaptive banner width as the viewer: pixels divided by density, truncated to whole
        // dp.
        float adWidth = widthPixels / density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new EmptyCallback());

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.files = new ArrayList<>();
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_folder));
        // listFiles returns null when the folder is missing or is not a directory, which leaves
        // the list empty.
        File[] matchingFiles = new File(dir.getAbsolutePath()).listFiles();
        if (matchingFiles != null) {
            int size = matchingFiles.length;
            // Walks the array from the end, so the list is listFiles order reversed. The suffix
            // check is case-sensitive, so a file named A.PNG is skipped.
            for (int counter = size - 1; counter >= 0; counter--) {
                if (matchingFiles[counter].getName().endsWith(".png") || matchingFiles[counter].getName().endsWith(".jpg")) {
                    files.add(matchingFiles[counter]);
                }
            }
        }

        if (files.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
        // A new adapter on each resume replaces the previous one with the current scan.
        recyclerView.setAdapter(new FileAdapter(this, files));
    }

    /**
     * Takes a View, the shape a layout onClick attribute needs, and delegates to onBackPressed.
     */
    public void onBackClick(View calle) {
        this.onBackPressed();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen but still falls through to super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Finishes and plays the shared exit transition.
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }
}
