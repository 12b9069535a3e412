/*
 * Passes a crash to the thread pre-handler that it finds by reflection, and uses the DEFAULT
 * policy. The reflective lookup runs only on the first call on API 26 or 27, and its result is
 * cached in _preHandler, so later calls skip it.
 */
package app.crash;

import android.os.Build;

import bb.CrashContext;
import bb.ExceptionHandlerBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import qb.ExceptionPreHandler;

public final class PreHandlerExceptionHandler extends ExceptionHandlerBase implements ExceptionPreHandler {

    /**
     * Holds this object as a not-yet-looked-up marker, then the found Method or null; volatile so
     * every thread sees the cached value.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionPreHandler.ExceptionPolicy.DEFAULT);
    }

    // Forwards the exception to the platform's uncaught-exception pre-handler on API 26 and 27.
    @Override
    public void handle(CrashContext crashContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object preHandler = _preHandler;
            Method method = null;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    Method thread = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is kept only if it is public and static, because it is invoked
                    // with a null receiver.
                    if (Modifier.isPublic(thread.getModifiers()) && Modifier.isStatic(thread.getModifiers())) {
                        method = thread;
                    }
                } catch (Throwable unused) {
                }
                _preHandler = method;
            }
            // If no method was found, or it returns something other than an
            // UncaughtExceptionHandler, nothing is forwarded.
            Object invoke = method != null ? method.invoke(null) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
