/*
 * Wraps one value that backs both interfaces: b delegates the request to it as an mt1, and e
 * passes it as an AdErrorInfo to the jq0's g.
 */
package ads;

import adclient.AdErrorInfo;

import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.kp0;
import com.google.android.gms.internal.ads.mt1;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.yu1;

public final class ProxyCallback implements at0, yu1 {

    /**
     * The value's runtime type must match the role that is used, or the cast throws
     * ClassCastException.
     */
    public final Object value;

    @Override // com.google.android.gms.internal.ads.yu1
    public final kp0 b(xu1 request) {
        return ((mt1) this.value).c(request);
    }

    public ProxyCallback(Object value) {
        this.value = value;
    }

    @Override // com.google.android.gms.internal.ads.at0
    public final void e(Object e) {
        ((jq0) e).g((AdErrorInfo) this.value);
    }
}
