/*
 * Exercises StreamCopier.copy cancellation. It uses fake input streams that raise the request's
 * cancelled flag at a chosen read, or report an unknown size. It checks the result and how many
 * bytes were written.
 */
package app.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamCopierTest {

    /** Copies four 32 KB steps; the request is cancelled after {@code cancelAfter} steps. */
    private static boolean copy(int cancelAfter, ByteArrayOutputStream out) throws IOException {
        ImageRequest request = new ImageRequest();
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[4 * 32768]) {
            int reads;

            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // reads counts calls to read, and the flag is raised inside the read that reaches
                // cancelAfter. So that read's 32 KB is still returned, and the copy sees the
                // cancel only afterwards.
                if (++reads == cancelAfter) {
                    request.cancelled = true;
                }
                return super.read(b, off, len);
            }
        };
        return StreamCopier.copy(in, new BufferedOutputStream(out), request);
    }

    @Test
    public void stopsBelow75PercentOnlyWhenCancelled() throws IOException {
        ByteArrayOutputStream half = new ByteArrayOutputStream();
        // A cancel during read 2 of 4, at 2 of 4 steps or 50 %, must stop the copy: the result is
        // false and exactly two steps (65536 bytes) are written.
        assertFalse(copy(2, half));
        assertEquals(2 * 32768, half.size());

        ByteArrayOutputStream threeQuarters = new ByteArrayOutputStream();
        // A cancel during read 3 comes at 3 of 4 steps, or 75 %. That is no longer below the
        // threshold, so the copy must finish: the result is true and all 131072 bytes are written.
        assertTrue(copy(3, threeQuarters));
        assertEquals(4 * 32768, threeQuarters.size());
    }

    @Test
    public void cancelledCopyOfAStreamOfUnknownSizeStops() throws IOException {
        ImageRequest request = new ImageRequest();
        request.cancelled = true;
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[32768]) {
            @Override
            public synchronized int available() {
                // With no size reported, no percentage can be worked out, so this checks that an
                // already cancelled request still stops the copy.
                return 0; // as a network stream may report
            }
        };
        assertFalse(StreamCopier.copy(in, new BufferedOutputStream(new ByteArrayOutputStream()), request));
    }
}
