/*
 * Shows drawing entries in a RecyclerView grid with a banner ad loaded at the top of onCreate.
 * onCreate sets the enter transition and layout, creates a banner sized to the screen width, adds
 * it to a container and loads it, then fills drawingList with fixed DrawingItem entries and hands
 * that list to DrawingListAdapter. The static instance field is set in onCreate and cleared in
 * onDestroy. Both the system back key and the on-screen back arrow go through onBackPressed, which
 * finishes the activity and applies the exit transition.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixvodor.learntodrawcolorbysteps.R;

import java.util.ArrayList;

import model.DrawingItem;
import adapters.DrawingListAdapter;
import ui.NoOpListener;
import ui.UriBuilder;
import util.ActivityTransitions;

/**
 * Views are looked up by id after activity_drawinglist is set, so every id used in onCreate must
 * exist in that layout or findViewById returns null.
 */
public class DrawingListActivity extends AppCompatActivity {
    /**
     * LinearLayout found by id adsmultyViews; onCreate adds the banner AdView to it as a child at
     * runtime rather than through the layout file.
     */
    public LinearLayout adContainer;
    /**
     * Static reference assigned in onCreate after the banner setup and set to null in onDestroy,
     * so code reading it must expect null once the activity is gone.
     */
    public static DrawingListActivity instance;
    /**
     * Banner created in code; its ad unit id and size are both set before loadAd, which the Mobile
     * Ads SDK requires before a load.
     */
    public AdView adView;
    /**
     * Grid that displays the entries of drawingList through DrawingListAdapter.
     */
    public RecyclerView recyclerView;
    /**
     * Backing list passed by reference to the adapter; being final, it is cleared and refilled in
     * place rather than replaced.
     */
    public final ArrayList<DrawingItem> drawingList = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTransitions.enter(this);
        setContentView(R.layout.activity_drawinglist);

        // Returns null if the layout lacks adsmultyViews, and addView below would then throw a
        // NullPointerException.
        adContainer = findViewById(R.id.adsmultyViews);
        // Built with the application context, not this activity; the local variable and the field
        // refer to the same AdView.
        AdView adView2 = new AdView(this.getApplicationContext());
        adView = adView2;
        adView2.setAdUnitId(getString(R.string.AdMob_Banner));
        // Added to the container before it has a size or a request; the load happens a few steps
        // later.
        this.adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Request built from a fresh builder with no extra options; it is used only by the loadAd
        // call below.
        AdRequest adRequest = new AdRequest(builder);
        // Banner width follows the screen width in dp
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills displayMetrics in place with the display's width in pixels and its
        // density factor.
        defaultDisplay.getMetrics(displayMetrics);
        // Pixels divided by density gives dp, cast down to int: e.g. 1080 px at density 2.75 gives
        // 392.7, passed as 392. The SDK returns an anchored adaptive size for that width in the
        // current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        // The load runs asynchronously, so onCreate carries on building the list without waiting
        // for the ad.
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has already been called.
        adView.setAdListener(new NoOpListener());

        // Overwritten on every creation, so it always refers to the newest instance; onDestroy
        // resets it to null.
        instance = this;
        // Found after setContentView; rvDrawList must be an id in activity_drawinglist.
        recyclerView = findViewById(R.id.rvDrawList);
        this.recyclerView.setLayoutManager(new GridLayoutManager(2));
        this.drawingList.clear();
        this.drawingList.add(new DrawingItem("aeroplane_thumbnail.jpg", R.drawable.aeroplane_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886080"), 12, new int[]{12000, 18500, 23500, 30000, 33500, 40000, 42000, 44000, 47000, 49000, 56500, 68000}));
        // A shorter entry: count 7 with seven values, from 1500 up to 41300.
        this.drawingList.add(new DrawingItem("baglo_thumbnail.jpg", R.drawable.baglo_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886083"), 7, new int[]{1500, 11000, 15500, 21500, 26500, 30500, 41300}));
        this.drawingList.add(new DrawingItem("banana_thumbnail.jpg", R.drawable.banana_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886084"), 12, new int[]{16000, 22500, 30000, 32000, 34000, 37500, 40000, 42000, 44500, 47000, 50000, 59000}));
        this.drawingList.add(new DrawingItem("bear_thumbnail.jpg", R.drawable.bear_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886085"), 7, new int[]{5000, 11000, 23000, 34500, 38800, 42000, 53000}));
        this.drawingList.add(new DrawingItem("bear2_thumbnail.jpg", R.drawable.bear2_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886086"), 7, new int[]{17000, 20000, 23500, 27500, 29000, 31000, 36500}));
        this.drawingList.add(new DrawingItem("bird_thumbnail.jpg", R.drawable.bird_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886087"), 6, new int[]{4000, 12500, 18500, 22000, 27500, 34000}));
        this.drawingList.add(new DrawingItem("dove_thumbnail.jpg", R.drawable.dove_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886088"), 12, new int[]{6000, 12000, 17000, 23000, 25000, 28000, 35000, 39000, 47000, 55000, 62000, 68000}));
        this.drawingList.add(new DrawingItem("boy_thumbnail.jpg", R.drawable.boy_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886089"), 7, new int[]{4000, 14500, 18500, 23300, 28000, 36000, 43000}));
        this.drawingList.add(new DrawingItem("bug_thumbnail.jpg", R.drawable.bug_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886094"), 11, new int[]{5000, 12500, 15500, 18500, 22000, 25200, 28000, 32000, 37000, 41000, 44000}));
        this.drawingList.add(new DrawingItem("bus_thumbnail.jpg", R.drawable.bus_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886095"), 10, new int[]{7000, 10000, 14500, 20500, 23100, 36500, 41000, 50000, 58700, 70300}));
        // One of the shortest entries: count 3 and three values, 8000, 16000 and 29400.
        this.drawingList.add(new DrawingItem("candle_thumbnail.jpg", R.drawable.candle_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886096"), 3, new int[]{8000, 16000, 29400}));
        this.drawingList.add(new DrawingItem("car_thumbnail.jpg", R.drawable.car_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886097"), 10, new int[]{7000, 10500, 17000, 26000, 29000, 33800, 37700, 43500, 48500, 53000}));
        this.drawingList.add(new DrawingItem("cat_thumbnail.jpg", R.drawable.cat_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886098"), 7, new int[]{7000, 14000, 18500, 23000, 46000, 48500, 54000}));
        this.drawingList.add(new DrawingItem("cat2_thumbnail.jpg", R.drawable.cat2_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886099"), 12, new int[]{10000, 15800, 24800, 34500, 40500, 51000, 54500, 60000, 64000, 78000, 87000, 93000}));
        // The snake entry sits between cat2 and comb, so the order here is not alphabetical by
        // file name; it is simply the order in which entries are added to the list.
        this.drawingList.add(new DrawingItem("snake_thumbnail.jpg", R.drawable.snake_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886106"), 3, new int[]{14000, 17000, 22000}));
        this.drawingList.add(new DrawingItem("comb_thumbnail.jpg", R.drawable.comb_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886109"), 9, new int[]{8000, 19500, 24500, 29000, 33200, 38000, 42500, 46500, 51000}));
        this.drawingList.add(new DrawingItem("dear_thumbnail.jpg", R.drawable.dear_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886110"), 10, new int[]{10500, 18000, 20500, 23500, 26000, 29500, 44000, 49000, 54500, 68000}));
        this.drawingList.add(new DrawingItem("deer_thumbnail.jpg", R.drawable.deer_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886111"), 9, new int[]{4200, 8500, 14700, 22000, 33000, 44000, 70100, 73000, 73700}));
        this.drawingList.add(new DrawingItem("dinosaur_thumbnail.jpg", R.drawable.dinosaur_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886112"), 8, new int[]{9500, 12000, 16500, 18500, 20500, 22700, 30500, 36000}));
        this.drawingList.add(new DrawingItem("dinosaur2_thumbnail.jpg", R.drawable.dinosaur2_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886113"), 9, new int[]{4000, 12000, 17200, 23500, 27500, 30500, 34400, 40000, 47000}));
        this.drawingList.add(new DrawingItem("dog_thumbnail.jpg", R.drawable.dog_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886114"), 9, new int[]{4000, 7500, 11000, 13500, 17000, 22800, 29000, 35500, 42000}));
        this.drawingList.add(new DrawingItem("dolphine_thumbnail.jpg", R.drawable.dolphine_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886115"), 12, new int[]{5000, 8000, 11000, 14000, 19500, 22500, 25500, 27500, 30000, 34500, 37500, 40000}));
        this.drawingList.add(new DrawingItem("dragonfly_thumbnail.jpg", R.drawable.dragonfly_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886116"), 9, new int[]{5500, 12800, 16500, 25400, 28500, 37500, 41300, 46500, 56000}));
        this.drawingList.add(new DrawingItem("duck_thumbnail.jpg", R.drawable.duck_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886117"), 8, new int[]{3500, 6500, 11000, 15000, 22000, 26500, 32000, 40000}));
        this.drawingList.add(new DrawingItem("elephant_thumbnail.jpg", R.drawable.elephant_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886118"), 10, new int[]{9500, 16000, 21500, 27500, 33000, 41200, 46500, 51200, 58000, 70500}));
        this.drawingList.add(new DrawingItem("fish_thumbnail.jpg", R.drawable.fish_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886122"), 6, new int[]{6000, 8500, 12400, 17500, 20000, 25000}));
        this.drawingList.add(new DrawingItem("flower2_thumbnail.jpg", R.drawable.flower2_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886123"), 8, new int[]{15000, 24500, 38400, 42000, 49500, 58000, 61500, 70000}));
        this.drawingList.add(new DrawingItem("flower_thumbnail.jpg", R.drawable.flower_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886124"), 14, new int[]{4000, 7500, 14000, 19500, 25500, 30500, 36500, 41500, 47200, 53000, 58000, 63000, 68500, 81000}));
        this.drawingList.add(new DrawingItem("frog_thumbnail.jpg", R.drawable.frog_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886125"), 5, new int[]{16000, 30000, 35000, 40000, 50000}));
        this.drawingList.add(new DrawingItem("garlic_thumbnail.jpg", R.drawable.garlic_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886126"), 9, new int[]{15500, 18100, 22000, 28500, 31000, 33500, 35500, 38000, 39500}));
        this.drawingList.add(new DrawingItem("giraffe_thumbnail.jpg", R.drawable.giraffe_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886127"), 12, new int[]{5000, 10800, 15000, 19800, 25500, 32100, 37000, 42000, 51500, 68000, 72800, 75000}));
        // Count 18 with eighteen values, climbing from 10000 to 63000.
        this.drawingList.add(new DrawingItem("guava_thumbnail.jpg", R.drawable.guava_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886132"), 18, new int[]{10000, 13000, 16000, 20000, 23000, 27800, 33000, 34800, 38000, 40500, 43000, 45500, 47500, 50000, 52500, 56000, 60000, 63000}));
        this.drawingList.add(new DrawingItem("gun_thumbnail.jpg", R.drawable.gun_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886133"), 10, new int[]{5000, 10500, 16000, 18500, 23000, 25500, 28000, 30500, 35000, 42000}));
        this.drawingList.add(new DrawingItem("lizard_thumbnail.jpg", R.drawable.lizard_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886136"), 5, new int[]{3500, 12000, 17000, 21500, 29000}));
        this.drawingList.add(new DrawingItem("lion_thumbnail.jpg", R.drawable.lion_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886141"), 13, new int[]{4000, 18000, 24000, 28000, 32000, 36000, 48100, 51000, 55000, 61500, 68000, 77000, 84000}));
        this.drawingList.add(new DrawingItem("mushroom_thumbnail.jpg", R.drawable.mushroom_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886148"), 14, new int[]{4000, 10000, 15500, 17500, 19000, 21000, 23000, 25000, 32000, 36000, 38000, 40000, 48000, 55000}));
        this.drawingList.add(new DrawingItem("penguin_thumbnail.jpg", R.drawable.penguin_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886150"), 8, new int[]{10000, 12500, 15500, 20500, 25500, 30000, 33000, 36500}));
        this.drawingList.add(new DrawingItem("pig_thumbnail.jpg", R.drawable.pig_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886151"), 12, new int[]{2500, 9000, 12000, 16700, 22500, 26000, 30700, 35000, 40500, 44000, 45600, 53000}));
        // Holds the largest values of all the entries: the last two are 100200 and 101000, with a
        // count of 13 matching its thirteen values.
        this.drawingList.add(new DrawingItem("playingboy_thumbnail.jpg", R.drawable.playingboy_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886152"), 13, new int[]{6500, 11000, 16000, 20800, 25000, 29000, 33000, 45800, 53500, 61500, 72900, 100200, 101000}));
        this.drawingList.add(new DrawingItem("rabbit_thumbnail.jpg", R.drawable.rabbit_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886153"), 6, new int[]{4000, 6200, 7600, 11000, 12500, 17500}));
        this.drawingList.add(new DrawingItem("raccoon_thumbnail.jpg", R.drawable.raccoon_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886154"), 6, new int[]{4000, 14000, 16000, 19800, 25500, 32000}));
        this.drawingList.add(new DrawingItem("rocket_thumbnail.jpg", R.drawable.rocket_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886155"), 10, new int[]{9000, 11000, 13500, 18000, 25000, 30000, 34000, 38000, 44000, 67000}));
        this.drawingList.add(new DrawingItem("snowman_thumbnail.jpg", R.drawable.snowman_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886158"), 8, new int[]{3000, 11100, 16000, 25500, 30000, 37100, 54900, 64000}));
        this.drawingList.add(new DrawingItem("spaceship_thumbnail.jpg", R.drawable.spaceship_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886159"), 12, new int[]{9500, 19000, 23000, 37000, 39500, 41500, 44000, 46000, 48500, 59000, 63500, 69000}));
        this.drawingList.add(new DrawingItem("squirrel_thumbnail.jpg", R.drawable.squirrel_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886160"), 12, new int[]{5000, 7000, 8500, 11500, 14000, 18500, 23100, 27000, 31000, 33000, 37000, 41000}));
        this.drawingList.add(new DrawingItem("teddy_thumbnail.jpg", R.drawable.teddy_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886161"), 12, new int[]{6000, 11000, 16000, 23000, 26000, 29800, 33000, 34000, 39000, 41500, 43500, 49000}));
        this.drawingList.add(new DrawingItem("tomato_thumbnail.jpg", R.drawable.tomato_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886162"), 7, new int[]{12500, 23000, 28000, 30000, 33500, 42000, 53000}));
        this.drawingList.add(new DrawingItem("tractor_thumbnail.jpg", R.drawable.tractor_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886163"), 11, new int[]{8500, 15000, 24000, 25500, 29500, 34300, 37000, 39000, 41500, 47000, 57000}));
        this.drawingList.add(new DrawingItem("train_thumbnail.jpg", R.drawable.train_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886164"), 14, new int[]{2800, 10100, 18800, 27000, 34000, 38000, 42500, 44500, 51000, 57000, 64700, 73200, 76800, 88000}));
        this.drawingList.add(new DrawingItem("tree_thumbnail.jpg", R.drawable.tree_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886165"), 4, new int[]{18000, 37000, 54500, 64000}));
        // The longest entry, count 20 with twenty values ending at 61500; added last, it is the
        // final element of the list.
        this.drawingList.add(new DrawingItem("tree2_thumbnail.jpg", R.drawable.tree2_thumbnail, UriBuilder.build(this, new StringBuilder("android.resource://"), "/2131886166"), 20, new int[]{10000, 16000, 21000, 23000, 25000, 27000, 29000, 30200, 32500, 34000, 36000, 38100, 40000, 42000, 44000, 46000, 49000, 51000, 56000, 61500}));

        // The no-data label shows only when nothing was added; with the 51 entries above the size
        // is 51, so the GONE branch runs.
        if(this.drawingList.size() == 0){
            findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tvNoData).setVisibility(View.GONE);
        }
        // The adapter gets this activity and the same list object, already filled with all 51
        // entries before this point.
        DrawingListAdapter adapter = new DrawingListAdapter(this, this.drawingList);
        this.recyclerView.setAdapter(adapter);
        // The on-screen back arrow reuses onBackPressed so it gets the same finish and exit
        // transition as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference after the framework's own teardown, so instance no longer
        // holds this destroyed activity.
        super.onDestroy();
        instance = null;
    }
}
