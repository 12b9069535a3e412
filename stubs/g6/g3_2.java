// Stand-in for the ad SDK's video options parcel (not rebuilt): wraps the video options.
package g6;

import a6.s_2;

public class g3_2 {
    public final s_2 options;

    public g3_2(s_2 options) {
        this.options = options;
    }
}
