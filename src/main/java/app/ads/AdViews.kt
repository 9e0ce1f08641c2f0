package app.ads

import android.app.Activity
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The AdMob view a caller hands to AdManager.loadBanner. The app has no view of its own for it:
 * null lets AdMobNativeManager inflate its layout for the slot's height.
 */
fun createNativeAdView(activity: Activity?): NativeAdView? = null

/**
 * The Facebook layout a caller hands to AdManager.loadBanner. The app has no layout of its own for
 * it: null lets FacebookAdManager inflate its layout for the slot's height.
 */
fun createBannerLayout(activity: Activity?): RelativeLayout? = null
