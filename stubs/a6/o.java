// Stand-in for the ad SDK's request configuration (not rebuilt): the test device ids and a tag.
package a6;

import java.util.List;

public class o {
    public final List<String> testDeviceIds;
    public final int tag;

    public o(List<String> testDeviceIds, int tag) {
        this.testDeviceIds = testDeviceIds;
        this.tag = tag;
    }
}
