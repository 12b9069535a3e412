// Stand-in for an ad SDK value type (not rebuilt): only kept by the callback adapter.
package com.google.android.gms.internal.ads;

public class p03 {
}
