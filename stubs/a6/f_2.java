// Stand-in for the ad SDK's ad size (not rebuilt): a width and height in dp.
package a6;

import android.content.Context;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, at the standard banner height of 50 dp. */
    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}
