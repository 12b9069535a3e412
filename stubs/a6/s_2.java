// Stand-in for the ad SDK's video options and their builder (not rebuilt): no ad plays video here,
// so they carry nothing.
package a6;

public class s_2 {
    public s_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
