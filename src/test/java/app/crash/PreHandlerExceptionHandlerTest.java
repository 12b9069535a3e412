/*
 * Checks that on SDK 35 the PreHandlerExceptionHandler passes nothing to the thread's default
 * uncaught-exception handler, even when it handles an exception.
 */
package app.crash;

import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreHandlerExceptionHandlerTest {

    @Test
    public void doesNothingOnApi35() throws Exception {
        AtomicReference<Throwable> seen = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A recording default handler makes any forwarding visible: a throwable that reaches it
        // ends up in seen.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> seen.set(throwable));
        try {
            PreHandlerExceptionHandler handler = new PreHandlerExceptionHandler();
            handler.handle(handler, new IllegalStateException("crash"));
        } finally {
            // Restoring the previous default handler in finally keeps this test's recorder from
            // outliving the test, even if handle throws.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // Null means the exception never reached the default handler.
        assertNull(seen.get());
    }
}
