// Stand-in for Facebook Audience Network (com.facebook.ads): test mode and test devices, ignored.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static void setTestMode(boolean value) {
    }

    public static void addTestDevice(String hash) {
    }
}
