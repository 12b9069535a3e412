// Stand-in for a general helper of the ad SDK kept under its name (not rebuilt): b(...) appends two
// strings to a builder and returns the whole string.
package com.google.android.gms.internal.ads;

public final class i72 {
    private i72() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
