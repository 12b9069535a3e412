// Stand-in for an ad SDK request type (not rebuilt): only passed along.
package com.google.android.gms.internal.ads;

public class xu1 {
}
