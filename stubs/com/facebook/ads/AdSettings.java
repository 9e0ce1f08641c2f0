// Stand-in for Facebook Audience Network (com.facebook.ads): test settings; the stand-in always serves its test ad.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    public enum TestAdType { VIDEO_HD_16_9_46S_APP_INSTALL }

    public static void setTestAdType(TestAdType type) {
    }

    public static void turnOnSDKDebugger(Context context) {
    }
}
