// Stand-in for the ad SDK's version info type (not rebuilt): only named as a return type.
package version;

public class VersionInfo {
}
