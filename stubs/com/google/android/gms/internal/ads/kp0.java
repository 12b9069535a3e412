// Stand-in for an ad SDK answer type (not rebuilt): only passed along.
package com.google.android.gms.internal.ads;

public class kp0 {
}
