package com.gallerix.tasker_new;

/**
 * The build's constants (Gradle would generate this class; the Maven build keeps it as a source).
 * STAGING is false: this is the production flavour, which sends analytics events.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.gallerix.tasker_new";
    public static final boolean STAGING = false;
}
