// Stand-in for an interface of the coroutines library (not rebuilt) that AbstractErrorReporter
// implements; the app calls none of its members.
package qb;

public interface ErrorReporter {
}
