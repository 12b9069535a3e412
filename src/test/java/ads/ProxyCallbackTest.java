/*
 * Checks that ProxyCallback passes on what it was built with: a listener must get the very same
 * AdErrorInfo instance, and b must return the wrapped handler's answer for the request.
 */
package ads;

import static org.junit.Assert.assertSame;

import adclient.AdErrorInfo;

import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.kp0;
import com.google.android.gms.internal.ads.mt1;
import com.google.android.gms.internal.ads.xu1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyCallbackTest {

    @Test
    public void handsItsValueOn() {
        AdErrorInfo error = new AdErrorInfo(3, "No fill.", null);
        AdErrorInfo[] received = new AdErrorInfo[1];
        new ProxyCallback(error).e((jq0) e -> received[0] = e);
        assertSame(error, received[0]);

        xu1 request = new xu1();
        kp0 answer = new kp0();
        // The handler answers only when it gets this exact request object and returns null
        // otherwise, so assertSame also proves that the request reached it unchanged.
        mt1 handler = r -> r == request ? answer : null;
        assertSame(answer, new ProxyCallback(handler).b(request));
    }
}
