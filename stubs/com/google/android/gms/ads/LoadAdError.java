// Stand-in for the ad SDK's load error (not rebuilt): the code and message of a failed ad request.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
