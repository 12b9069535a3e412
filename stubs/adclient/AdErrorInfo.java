// Stand-in for the ad SDK's ad error parcel (not rebuilt): a code, a message and an optional cause.
package adclient;

public class AdErrorInfo {
    public final int code;
    public final String message;
    public final AdErrorInfo cause;

    public AdErrorInfo(int code, String message, AdErrorInfo cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
