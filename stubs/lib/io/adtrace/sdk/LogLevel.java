// Stands in for io.adtrace.sdk.LogLevel (the AdTrace attribution SDK, served by no registry).
package io.adtrace.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
