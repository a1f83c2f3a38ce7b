/*
 * Stands in for ACRA's ErrorReporter (see ACRA.java): custom data for crash reports, kept in memory.
 */
package org.acra;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ErrorReporter {

    public final Map<String, String> customData = new ConcurrentHashMap<>();

    public String putCustomData(String key, String value) {
        return customData.put(key, value);
    }
}
