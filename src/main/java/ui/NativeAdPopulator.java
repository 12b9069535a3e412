package ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

/**
 * Gets the loaded native ad: keeps it in the activity's nativeAdHolder and shows its headline in
 * the frame, in place of anything shown there before.
 */
public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final StartActivity activity;
    public final FrameLayout frame;

    public NativeAdPopulator(StartActivity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        this.activity.nativeAdHolder = ad;
        TextView headline = new TextView(this.activity);
        headline.setText(ad.getHeadline());
        this.frame.removeAllViews();
        this.frame.addView(headline);
    }
}
