// Stand-in for an ad SDK event value type (not rebuilt): only named by a listener.
package com.google.android.gms.internal.ads;

public class b10 {
}
