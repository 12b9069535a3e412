/*
 * Checks that a CallbackAdapter of kind 1, built around a kw0 holding "No fill.", hands its
 * listener an AdErrorInfo with code 12, that same message and no cause.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adclient.AdErrorInfo;

import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.kw0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void kindOneHandsTheFailureMessageOnWithCode12() {
        // The one-slot array lets the lambda record what it gets, since a lambda can only capture
        // effectively final locals.
        AdErrorInfo[] received = new AdErrorInfo[1];
        new CallbackAdapter(1, new kw0("No fill.")).e((jq0) error -> received[0] = error);

        assertEquals(12, received[0].code);
        assertEquals("No fill.", received[0].message);
        assertNull(received[0].cause);
    }
}
