/*
 * Click handler that passes the clicked view to the work list activity's onBackClick, so this
 * button acts as that activity's back action.
 */
package ui;

import android.view.View;

import com.ixvodor.learntodrawcolorbysteps.activities.WorkListActivity;

public final class WorkListInitClickListener implements View.OnClickListener {
    public final WorkListActivity activity;

    public WorkListInitClickListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackClick(v);
    }
}
