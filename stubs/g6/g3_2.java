// Stand-in for the ad SDK's video options parcel (not rebuilt): wraps the video options.
package g6;

import com.google.android.gms.ads.VideoOptions;

public class g3_2 {
    public final VideoOptions options;

    public g3_2(VideoOptions options) {
        this.options = options;
    }
}
