// Stand-in for an ad SDK request handler interface (not rebuilt): b(...) answers a request.
package com.google.android.gms.internal.ads;

public interface yu1 {
    kp0 b(xu1 request);
}
