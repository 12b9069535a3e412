/*
 * Robolectric tests of the home screen: its four buttons, the media permission flow, the privacy
 * policy link and double back to exit. Before each test the home screen is built from the intent
 * the splash starts after six seconds on Wi-Fi. click presses a view, idles the main looper and
 * returns the next started intent. answer plays the system's reply to a permission request: it
 * grants the permission when the result is granted and hands the home screen a result intent
 * carrying the names and results extras.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.ixvodor.learntodrawcolorbysteps.PrivacyPolicyActivity;
import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The only permission the buttons request, as the request check below asserts.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;
    private static final int[] BUTTONS = {R.id.btnLearn, R.id.btnColoring, R.id.btnPaint, R.id.btnWork};
    /**
     * Parallel to BUTTONS: index i pairs a button with the screen it must open.
     */
    private static final Class<?>[] SCREENS = {DrawingListActivity.class, GridViewActivity.class, PaintBookActivity.class, WorkListActivity.class};

    private StartActivity home;

    /** The home screen as the splash opens it from the launcher. */
    @Before
    public void openHome() {
        SplashActivity splash = SplashActivityTest.launch(SplashActivityTest.wifi(true));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Built from the splash's intent so the home screen starts as it does in the app.
        home = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Answers the permission request a click started, as the system's permission screen does. */
    private void answer(Intent request, int result) {
        // The grant is made on the shadow application first, so a later permission check agrees
        // with the result reported below.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(home.getApplication()).grantPermissions(MEDIA);
        }
        // The extras use the system's request-permissions keys, so the home screen reads them as a
        // real permission screen's reply.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{MEDIA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void buttonsOpenTheirScreensWhenStorageIsGranted() {
        shadowOf(home.getApplication()).grantPermissions(MEDIA);
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(SCREENS[i].getName(), click(BUTTONS[i]).getComponent().getClassName());
        }
    }

    @Test
    public void buttonsWithoutStorageAskAndTheGrantOpensTheChosenScreen() {
        for (int i = 0; i < BUTTONS.length; i++) {
            // Denied again each round because the previous round's answer granted it.
            shadowOf(home.getApplication()).denyPermissions(MEDIA);
            Intent request = click(BUTTONS[i]);
            // Without the permission, the click starts the system's permission request instead of
            // a screen.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
            assertArrayEquals(new String[]{MEDIA}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

            answer(request, PackageManager.PERMISSION_GRANTED);
            // After the grant, the screen of the button that asked is opened, so the home screen
            // must remember which button was pressed.
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void refusalWithoutRationaleOffersSettingsAndCancel() {
        // A denial with no rationale to show brings up a dialog with the permission-denied header.
        answer(click(R.id.btnLearn), PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.lbl_permission_denied),
                ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        // Yes opens this app's details page in system settings and closes the dialog.
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        answer(click(R.id.btnLearn), PackageManager.PERMISSION_DENIED);
        dialog = ShadowDialog.getLatestDialog();
        // No just closes the dialog and starts nothing.
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // With a rationale to show, no dialog.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA, true);
        answer(click(R.id.btnLearn), PackageManager.PERMISSION_DENIED);
        // No new dialog appears, so the latest dialog is still the one from the previous round.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyLinkOpensThePolicyText() {
        // The policy screen is built from the intent the link starts; its text and title come from
        // string resources, and the home menu item finishes it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, click(R.id.privacypolicy)).setup().get();
        TextView text = policy.findViewById(R.id.privacy_policy_text);
        assertTrue(text.isShown());
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
        assertEquals(policy.getString(R.string.privacy_policy), policy.getTitle().toString());
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    /** Blocks System.exit (Java 17 still lets a test install a SecurityManager). */
    private static final class NoExit extends SecurityManager {
        /**
         * Both permission checks are empty and allow everything, so exit is the only thing
         * blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing stops System.exit from ending the test JVM, and the message carries the
            // exit status for the test to check.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAfterwardsCountsAsFirst() {
        // Installed for this test only and removed in finally, so other tests run without it.
        System.setSecurityManager(new NoExit());
        try {
            home.onBackPressed();
            assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
            // At 1999 ms the flag is still set; one more millisecond reaches 2 s, after which the
            // next press counts as a first press again and shows a second toast.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
            assertTrue(home.exitPressed);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));

            home.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            try {
                // A press within 2 s of the previous one exits. The process is killed first, then
                // System.exit(1) is called, which arrives here as the SecurityException.
                home.onBackPressed();
                fail("second press within 2 s did not exit");
            } catch (SecurityException e) {
                assertEquals("exit 1", e.getMessage());
            }
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            System.setSecurityManager(null);
        }
    }
}
