// Stand-in for a base class of the coroutines library (not rebuilt) that AbstractErrorReporter
// extends; the app calls none of its members.
package qb;

public abstract class ErrorReporterBase {
}
