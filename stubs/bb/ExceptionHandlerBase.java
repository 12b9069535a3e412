// Stand-in for the coroutines library's base of context elements (not rebuilt): an element kept
// under its key.
package bb;

import qb.ExceptionPreHandler;

public abstract class ExceptionHandlerBase implements CrashContext {
    public final ExceptionPreHandler.ExceptionPolicy key;

    protected ExceptionHandlerBase(ExceptionPreHandler.ExceptionPolicy key) {
        this.key = key;
    }
}
