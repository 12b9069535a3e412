// Stand-in for the ad SDK's load error (not rebuilt): the ad error a failed load reports.
package adsdk;

public class ChangeEvent extends a6.ChangeEvent {
    public ChangeEvent(int code, String message) {
        super(code, message);
    }
}
