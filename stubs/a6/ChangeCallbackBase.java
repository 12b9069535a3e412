// Stand-in for the ad SDK's ad listener (not rebuilt): the ad views and the native loader report a
// failed load through onAdFailed, which hands the error on to onChange. Both do nothing by default.
package a6;

public abstract class ChangeCallbackBase {
    public void onAdFailed(adsdk.ChangeEvent error) {
        onChange(error);
    }

    public void onChange(ChangeEvent change) {
    }
}
