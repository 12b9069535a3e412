package ui;

import adsdk.AdDisplayCallback;

/**
 * Full-screen callback of the home screen's interstitial; the home screen does nothing when the ad
 * starts, stops or resumes.
 */
public final class StartAdCallback extends AdDisplayCallback {
}
