// Stand-in for Facebook Audience Network (com.facebook.ads): test mode and test devices, kept only.
package com.facebook.ads.internal.settings;

import java.util.ArrayList;
import java.util.List;

public class AdInternalSettings {
    static boolean testMode;
    static final List<String> testDevices = new ArrayList<>();

    public static void setTestMode(boolean value) {
        testMode = value;
    }

    public static void addTestDevice(String hash) {
        testDevices.add(hash);
    }
}
