// Stand-in for the ad SDK's interstitial ad (not rebuilt): b(...) loads one and answers "no fill" to
// the load callback's onFailed on the main thread; nothing touches the network, so no ad exists to show.
// fullscreen.FullScreenAd is the same ad under its other name.
package j6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a6.e_2;
import adsdk.ChangeEvent;
import fullscreen.FullScreenLoadCallback;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, e_2 request, FullScreenLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new ChangeEvent(3, "No fill.")));
    }

    public abstract void show(Activity activity);

    /** The same as show. */
    public final void e(Activity activity) {
        show(activity);
    }
}
