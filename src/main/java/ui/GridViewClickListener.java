/*
 * Start-screen click handler that opens the grid view. It animates the view and sets pending
 * action 2, then, if the navigation gate allows, starts the activity and shows any loaded
 * interstitial.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.activities.StartActivity;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import navigation.NavigationGate;

public final class GridViewClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        v.startAnimation(this.activity.pushAnimation);
        this.activity.pendingAction = 2;
        if (NavigationGate.isAllowed()) {
            this.activity.startActivity(new Intent(this.activity, GridViewActivity.class));
            if (this.activity.interstitialAd != null) {
                this.activity.interstitialAd.show(this.activity);
            }
            return;
        }
        // A refused click starts nothing and calls onBlocked, though pendingAction was already
        // set.
        NavigationGate.onBlocked();
    }

    public GridViewClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
