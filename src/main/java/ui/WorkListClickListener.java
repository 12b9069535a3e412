/*
 * Start-screen click handler that opens the work list. It animates the view and sets pending
 * action 4, then, if the navigation gate allows, starts the activity and shows any loaded
 * interstitial.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.WorkListActivity;

import navigation.NavigationGate;

public final class WorkListClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        v.startAnimation(this.activity.pushAnimation);
        this.activity.pendingAction = 4;
        if (NavigationGate.isAllowed()) {
            this.activity.startActivity(new Intent(this.activity, WorkListActivity.class));
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
            return;
        }
        // A refused click starts nothing and calls onBlocked, though pendingAction was already
        // set.
        NavigationGate.onBlocked();
    }

    public WorkListClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
