// Stand-in for the ad SDK's native ad loader and its builder (not rebuilt): the builder's field b
// collects the listeners; every load answers "no fill" to the ad listener on the main thread, and
// nothing touches the network.
package a6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g6.f0_2;

public class d_2 {
    public final f0_2 service;

    public d_2(f0_2 service) {
        this.service = service;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (service.adListener != null) {
                service.adListener.listener.onAdFailed(new adsdk.ChangeEvent(3, "No fill."));
            }
        });
    }

    public static class a_2 {
        public final f0_2 b = new f0_2();

        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(b);
        }
    }
}
