// Stand-in for an ad SDK callback interface (not rebuilt): e(...) gets an event object.
package com.google.android.gms.internal.ads;

public interface at0 {
    void e(Object e);
}
