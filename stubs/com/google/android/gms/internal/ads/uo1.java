// Stand-in for an ad SDK marker interface (not rebuilt): declares nothing that the callers use.
package com.google.android.gms.internal.ads;

public interface uo1 {
}
