// Stand-in for the ad SDK's video options and their builder (not rebuilt): no ad plays video here,
// so they carry nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
    }
}
