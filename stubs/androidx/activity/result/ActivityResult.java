// Stand-in for AndroidX's ActivityResult: the result code an activity or intent sender returned.
package androidx.activity.result;

public final class ActivityResult {
    private final int mResultCode;

    public ActivityResult(int resultCode) {
        this.mResultCode = resultCode;
    }

    public int getResultCode() {
        return mResultCode;
    }
}
