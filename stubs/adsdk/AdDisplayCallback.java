// Stand-in for the ad SDK's full-screen content callback (not rebuilt): told when a full-screen ad
// starts, stops and resumes; each does nothing by default. No ad is ever shown by the stand-ins.
package adsdk;

public abstract class AdDisplayCallback {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }
}
