// Stand-in for the ad SDK's ad request and its builder (not rebuilt): carries nothing, since no
// request ever leaves the device.
package a6;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
