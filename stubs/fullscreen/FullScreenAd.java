// Stand-in for the ad SDK's interstitial ad under its other name (not rebuilt): the j6.a_2 ad with
// the callback told when it starts and stops.
package fullscreen;

import adsdk.AdDisplayCallback;

public abstract class FullScreenAd extends j6.a_2 {
    public abstract void setCallback(AdDisplayCallback callback);
}
