package ui;

import adsdk.AdDisplayCallback;

/**
 * Full-screen callback of the splash's interstitial; the splash does nothing when the ad starts,
 * stops or resumes.
 */
public final class SplashAdCallback extends AdDisplayCallback {
}
