// Stand-in for the ad SDK's interstitial load callback (not rebuilt): onLoaded gets the loaded ad,
// onFailed the load error; both do nothing by default.
package fullscreen;

import adsdk.ChangeEvent;

public abstract class FullScreenLoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onFailed(ChangeEvent error) {
    }
}
