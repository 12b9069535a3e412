package com.ixvodor.learntodrawcolorbysteps;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Shows the privacy policy text under the title "Privacy Policy"; the action bar's up arrow and
 * the back key return to the home screen.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setTitle(R.string.privacy_policy);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
