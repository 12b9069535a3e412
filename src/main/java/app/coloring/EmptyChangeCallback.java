package app.coloring;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The colouring grid's banner listener; a failed ad is ignored.
 */
public final class EmptyChangeCallback extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
