/*
 * Start-screen click handler that opens the drawing list. It animates the view and sets pending
 * action 1, then, if the navigation gate allows, starts the activity and shows any loaded
 * interstitial.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.activities.DrawingListActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;

import navigation.NavigationGate;

public final class DrawingListClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        v.startAnimation(this.activity.pushAnimation);
        this.activity.pendingAction = 1;
        if (NavigationGate.isAllowed()) {
            this.activity.startActivity(new Intent(this.activity, DrawingListActivity.class));
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
            return;
        }
        // A refused click starts nothing and calls onBlocked, though pendingAction was already
        // set.
        NavigationGate.onBlocked();
    }

    public DrawingListClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
