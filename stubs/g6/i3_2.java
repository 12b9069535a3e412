// Stand-in for the ad SDK's ad listener wrapper (not rebuilt): holds the listener the native loader
// answers.
package g6;

import com.google.android.gms.ads.AdListener;

public class i3_2 {
    public final AdListener listener;

    public i3_2(AdListener listener) {
        this.listener = listener;
    }
}
