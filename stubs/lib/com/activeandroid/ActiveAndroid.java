// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: set-up. The tables
// live in memory (Store), so there is no database file to open.
package com.activeandroid;

public final class ActiveAndroid {
    private static Configuration configuration;

    private ActiveAndroid() {
    }

    /**
     * Only keeps the configuration; ActiveAndroid opens its database here.
     */
    public static synchronized void initialize(Configuration config) {
        configuration = config;
    }

    public static Configuration getConfiguration() {
        return configuration;
    }
}
