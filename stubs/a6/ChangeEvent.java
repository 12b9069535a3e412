// Stand-in for the ad SDK's ad error (not rebuilt): the code and message of a failed ad request.
package a6;

public class ChangeEvent {
    public final int code;
    public final String message;

    public ChangeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
