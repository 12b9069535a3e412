/*
 * Start-screen click handler that opens the paint book. It animates the view and sets pending
 * action 3, then, if the navigation gate allows, starts the activity and shows any loaded
 * interstitial.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.activities.PaintBookActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

import navigation.NavigationGate;

public final class PaintBookClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        v.startAnimation(this.activity.pushAnimation);
        this.activity.pendingAction = 3;
        if (NavigationGate.isAllowed()) {
            this.activity.startActivity(new Intent(this.activity, PaintBookActivity.class));
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
            return;
        }
        // A refused click starts nothing and calls onBlocked, though pendingAction was already
        // set.
        NavigationGate.onBlocked();
    }

    public PaintBookClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
