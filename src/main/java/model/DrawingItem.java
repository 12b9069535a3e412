package model;

import android.net.Uri;

/**
 * One drawing lesson: its thumbnail (file name and drawable), its video, its step count and the
 * times (ms) at which the steps end.
 */
public class DrawingItem {
    public final String thumbName;
    public final int thumbRes;
    public final Uri video;
    public final int steps;
    public final int[] times;

    public DrawingItem(String thumbName, int thumbRes, Uri video, int steps, int[] times) {
        this.thumbName = thumbName;
        this.thumbRes = thumbRes;
        this.video = video;
        this.steps = steps;
        this.times = times;
    }
}
