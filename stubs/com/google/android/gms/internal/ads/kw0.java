// Stand-in for the ad SDK's load failure exception (not rebuilt): an exception with a message.
package com.google.android.gms.internal.ads;

public class kw0 extends Exception {
    public kw0(String message) {
        super(message);
    }
}
