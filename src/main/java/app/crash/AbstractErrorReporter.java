/*
 * Combines ErrorReporterBase with the ErrorReporter interface and adds no members.
 */
package app.crash;

import qb.ErrorReporter;
import qb.ErrorReporterBase;

public abstract class AbstractErrorReporter extends ErrorReporterBase implements ErrorReporter {
}
