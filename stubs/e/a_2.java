// Stand-in for AndroidX's ActivityResult: the result code (h) an activity or intent sender returned.
package e;

public final class a_2 {
    public final int h;

    public a_2(int resultCode) {
        this.h = resultCode;
    }
}
