// Stand-in for the coroutines library's coroutine context (not rebuilt): the context an exception
// handler is called with. The handlers are context elements themselves.
package bb;

public interface CrashContext {
}
