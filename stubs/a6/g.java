// Stand-in for the ad SDK's banner view (not rebuilt): an empty FrameLayout that shows nothing.
// Every load answers "no fill" to its ad listener on the main thread; nothing touches the network.
package a6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public ChangeCallbackBase listener;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(ChangeCallbackBase listener) {
        this.listener = listener;
    }

    /** Loads the banner: the listener set by the time the answer arrives gets "no fill". */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(new adsdk.ChangeEvent(3, "No fill."));
            }
        });
    }
}
