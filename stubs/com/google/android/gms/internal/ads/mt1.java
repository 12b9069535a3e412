// Stand-in for an ad SDK request handler (not rebuilt): c(...) answers a request.
package com.google.android.gms.internal.ads;

public interface mt1 {
    kp0 c(xu1 request);
}
