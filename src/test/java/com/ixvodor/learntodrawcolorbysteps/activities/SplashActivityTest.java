/*
 * Robolectric tests of the splash screen's timed hand-off to the home screen and of its no-network
 * path. start sets the active network on the shadowed connectivity manager, then builds the splash
 * from the package's launch intent and runs setup; launch returns just the activity. The tests
 * move the paused main looper's clock to check three things: the home screen starts at six seconds
 * and not before, leaving early starts nothing, and a missing or disconnected network shows only a
 * toast. StartActivityTest reuses launch and wifi.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Launches the app from the launcher intent with the given active network. */
    static SplashActivity launch(NetworkInfo network) {
        return start(network).get();
    }

    static ActivityController<SplashActivity> start(NetworkInfo network) {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built so the network state is in place for the whole splash
        // lifecycle.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // The launcher intent makes the splash start as it does when the app is opened from the
        // launcher.
        return Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    static NetworkInfo wifi(boolean connected) {
        // Detailed and coarse states both follow connected, so the two never disagree; subtype 0
        // and available true are the same in both cases.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void withNetworkOpensHomeAfterSixSecondsAndCloses() {
        long launched = SystemClock.uptimeMillis();
        SplashActivity splash = launch(wifi(true));
        // Setting up the activity moves the clock a little: wait until just before 6 s from launch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(launched + 5999 - SystemClock.uptimeMillis()));
        // At 5999 ms after launch nothing has started and the splash is still open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 100 ms more passes the six-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leftWithBackBeforeSixSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = start(wifi(true));
        splash.get().onBackPressed();
        // Destroying the splash and then running the clock to 7 s checks that the timed start is
        // dropped once the splash is gone.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkToastsAndStays() {
        // Both no network at all (null) and a disconnected Wi-Fi must count as offline.
        for (NetworkInfo network : new NetworkInfo[]{null, wifi(false)}) {
            // Cleared each round so the toast checked comes from this launch.
            ShadowToast.reset();
            SplashActivity splash = launch(network);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("Please check your internet connections", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        }
    }
}
