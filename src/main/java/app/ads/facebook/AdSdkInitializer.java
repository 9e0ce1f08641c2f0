/*
 * Starts Audience Network SDK initialization only when the SDK reports it is not yet initialized,
 * optionally turning on its debugger first. Success or failure of that start is recorded in a
 * static flag by the init callback, which is this class itself.
 */
package app.ads.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import common.utils.Logger;

/**
 * Initialize Facebook Ad SDK
 */

public class AdSdkInitializer implements AudienceNetworkAds.InitListener {

    /**
     * Set only by onInitialized, so it stays false when initialize finds the SDK already
     * initialized and therefore registers no listener.
     */
    public static boolean initialized;

    public static void initialize(Context context, boolean debug) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            // The debugger is turned on only on the path that starts initialization, never when
            // the SDK is already up.
            if (debug) {
                AdSettings.turnOnSDKDebugger(context);
            }
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AdSdkInitializer())
                    .initialize();
            Logger.debug("FacebookAdConfig", "Facebook SDK initializing...");
        } else {
            Logger.debug("FacebookAdConfig", "Facebook SDK Initialized");
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // A null result leaves the flag at its previous value.
        if (result != null) {
            initialized = result.isSuccess();
            Logger.debug("FacebookAdConfig", "onInitialized: " + initialized);
        }
    }
}
