/*
 * Sets up the app once at process start. It stores itself as the companion's instance and
 * registers as its own activity lifecycle listener. It then starts preferences, the image loader
 * and ads, in that order. After that it keeps the most recently created or resumed activity in
 * currentActivity and clears it when that activity is destroyed.
 */
package com.jalberia.musicvideomaker.muvid.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import app.ads.AdManager
import app.ads.AdMobParameter
import app.ads.AdParameter
import app.ads.FacebookParameter
import app.ads.facebook.AdSdkInitializer
import common.utils.Prefs

/**
 * The application: keeps the activity in front for the code that needs one, and sets up the
 * app-wide services once.
 */
class GlobalApp : Application(), Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Set before the services start, so instance and context can be read during that setup.
        // Reading instance before onCreate throws, since it is lateinit.
        instance = this
        registerActivityLifecycleCallbacks(this)
        Prefs.init(this)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        setUpAds()
    }

    /** The ad networks and their unit ids (test units); AdManager loads nothing until it has them. */
    private fun setUpAds() {
        // The second argument is true only for a debuggable build, read from the FLAG_DEBUGGABLE
        // bit of the application flags.
        AdSdkInitializer.initialize(this, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        val adMob = AdMobParameter().apply {
            setAdmobAdvanced("ca-app-pub-3940256099942544/2247696110")
            setAdmobBanner("ca-app-pub-3940256099942544/6300978111")
            setAdmobFull("ca-app-pub-3940256099942544/1033173712")
        }
        val facebook = FacebookParameter().apply {
            primaryId = "YOUR_PLACEMENT_ID_NATIVE"
            secondaryId = "YOUR_PLACEMENT_ID_BANNER"
            largeBannerId = "YOUR_PLACEMENT_ID_LARGE_BANNER"
            interstitialId = "YOUR_PLACEMENT_ID_INTERSTITIAL"
        }
        AdManager.getInstance().setAdConfig(AdParameter(adMob, facebook))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held. For example, when B opens over
        // A and A is later destroyed, currentActivity stays B.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        lateinit var instance: GlobalApp
            private set

        val context: Context
            get() = instance
    }
}
