// Stand-in for the ad SDK's ad listener wrapper (not rebuilt): holds the listener the native loader
// answers.
package g6;

import a6.ChangeCallbackBase;

public class i3_2 {
    public final ChangeCallbackBase listener;

    public i3_2(ChangeCallbackBase listener) {
        this.listener = listener;
    }
}
