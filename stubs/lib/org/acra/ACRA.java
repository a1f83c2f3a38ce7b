/*
 * Stands in for ACRA, the crash reporting library (not served by the registry): the app only
 * attaches custom data to its crash reports, which this stand-in keeps in memory.
 */
package org.acra;

public final class ACRA {

    private static final ErrorReporter ERROR_REPORTER = new ErrorReporter();

    private ACRA() {
    }

    public static ErrorReporter getErrorReporter() {
        return ERROR_REPORTER;
    }
}
