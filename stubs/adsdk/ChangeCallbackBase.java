// Stand-in for the ad SDK's ad listener under its other name (not rebuilt): the same listener as
// a6.ChangeCallbackBase, whose onAdFailed gets a failed load.
package adsdk;

public abstract class ChangeCallbackBase extends a6.ChangeCallbackBase {
}
