/*
 * Stand-in for Facebook Audience Network's AdSettings: the blank stand-in ads have no test or
 * error mode to switch, so the settings are accepted and change nothing.
 */
package com.facebook.ads;

public class AdSettings {
    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
