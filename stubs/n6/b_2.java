// Stand-in for the ad SDK's native ad (not rebuilt): its headline, and the listener that gets a
// loaded one. The loader stand-in never fills, so no native ad is ever made.
package n6;

public abstract class b_2 {
    public abstract String getHeadline();

    public interface OnLoadedListener {
        void onLoaded(b_2 ad);
    }
}
