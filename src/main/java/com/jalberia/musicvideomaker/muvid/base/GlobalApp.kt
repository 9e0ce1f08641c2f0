package com.jalberia.musicvideomaker.muvid.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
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
        instance = this
        registerActivityLifecycleCallbacks(this)
        Prefs.init(this)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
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
