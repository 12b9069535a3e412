// Stand-in for the ad SDK's ad configuration type (not rebuilt): only named as a return type.
package adsdk;

public class AdConfig {
}
