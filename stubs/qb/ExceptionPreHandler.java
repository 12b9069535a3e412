// Stand-in for the coroutines library's exception handler interface (not rebuilt): handles an
// exception thrown in a context; DEFAULT is the key handlers are kept under.
package qb;

import bb.CrashContext;

public interface ExceptionPreHandler {

    void handle(CrashContext context, Throwable throwable) throws Exception;

    enum ExceptionPolicy {
        DEFAULT
    }
}
