/*
 * Robolectric tests of AdManager's banner, native and interstitial loading, driven through
 * MainActivity and its exit dialog. Each test starts with the device online, records the shared
 * listener's callbacks in heard, runs posted main-looper work with idle, and asserts on views and
 * on that list. dropAdState clears the ad singletons after each test and is also called mid-test
 * to drop what MainActivity's startup loaded. The ads and their titles, such as Facebook and
 * AdMob, come from the ad managers these tests drive.
 */
package app.ads

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.time.Duration
import ads.settings.AdSettings2
import app.ads.admob.AdMobNativeManager
import app.ads.facebook.FacebookInterstitialManager
import app.dialog.ExitAppDialog
import com.bazooka.networklibs.core.model.Advertisement
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import common.AdHeight
import common.listener.AdListener2
import common.listener.AdNetwork
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** What an AdListener2 heard, in order. */
    private val heard = mutableListOf<String>()
    /**
     * Each callback appends one string, so the assertions check both which callbacks came and
     * their order.
     */
    private val listener = object : AdListener2() {
        override fun onLoaded(adNetwork: AdNetwork) { heard += "loaded $adNetwork" }
        override fun onFailed() { heard += "failed" }
        override fun onDismissed() { heard += "dismissed" }
        override fun onDisplayed() { heard += "displayed" }
    }

    /** The device is online. */
    @Before
    fun goOnline() {
        // Registers the internet capability for the shadow manager's active network so
        // connectivity checks see the device as online.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun dropAdState() {
        // Clears AdManager and the Facebook interstitial singleton so no loaded ad or config leaks
        // into the next test.
        AdManager.resetAds()
        FacebookInterstitialManager.instance = null
    }

    /**
     * Runs every task posted to the main looper; ad callbacks arrive as posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup drives the activity through create, start and resume, then idle lets its startup ad
     * loads finish.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Back on MainActivity must open an ExitAppDialog; any other latest dialog fails the cast.
     */
    private fun backToExitDialog(activity: Activity): ExitAppDialog {
        activity.onBackPressed()
        idle()
        return ShadowDialog.getLatestDialog() as ExitAppDialog
    }

    @Test
    fun backShowsExitDialogWithNativeAd() {
        // The exit dialog holds one native ad titled Facebook and hides the logo, which
        // removedAdsLoadNothing shows again.
        val dialog = backToExitDialog(start())
        val ads = dialog.findViewById<LinearLayout>(R.id.lnAdsExit)
        assertEquals(1, ads.childCount)
        assertEquals("Facebook", ads.findViewById<TextView>(R.id.native_ad_title).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ivLogo).visibility)
    }

    @Test
    fun mainActivityShowsBanner() {
        val banner = start().findViewById<LinearLayout>(R.id.layoutAds)
        assertEquals(1, banner.childCount)
        // The banner is the first child of the first LinearLayout inside layoutAds.
        assertEquals("Facebook", (((banner.getChildAt(0) as LinearLayout).getChildAt(0)) as TextView).text.toString())
    }

    private fun loadNative(activity: Activity, container: LinearLayout, key: String) {
        // Uses the native 300 dp height and the shared listener, keyed by key so the ad can be
        // removed later.
        AdManager.getInstance().loadBannerDefault(activity, container, null, null, AdHeight.HEIGHT_300DP, listener, key)
        idle()
    }

    @Test
    fun firstNetworkFailsTheOtherFills() {
        val activity = start()
        val adMob = AdMobParameter().apply { setAdmobAdvanced("native") }
        val facebook = FacebookParameter().apply { primaryId = "native" }
        val container = LinearLayout(activity)

        // No advertisement settings: Facebook first, here without a placement, then AdMob.
        AdManager.getInstance().setAdConfig(AdParameter(adMob, FacebookParameter()))
        loadNative(activity, container, "exit")
        assertEquals(listOf("loaded ADMOB"), heard)
        assertEquals("AdMob", container.findViewById<TextView>(R.id.appinstall_headline).text.toString())
        // Removing the key also drops the AdMob native ad kept under it.
        AdManager.getInstance().removeAdUnit("exit")
        assertEquals(false, AdMobNativeManager.getInstance().keyedAds.containsKey("exit"))

        // Both networks on, AdMob first: AdMob without an ad unit, then Facebook. Fresh managers,
        // so no preloaded ad answers in place of a request.
        heard.clear()
        AdManager.resetAds()
        AdManager.getInstance().setAdvertisement(Advertisement().apply { setAdMob(true); setFacebook(true) })
        AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter(), facebook))
        loadNative(activity, container, "exit")
        assertEquals(listOf("loaded FACEBOOK"), heard)
        assertEquals("Facebook", container.findViewById<TextView>(R.id.native_ad_title).text.toString())
    }

    @Test
    fun onlyNetworkFailingReportsFailedAndTriesNoOther() {
        val activity = start()
        val container = LinearLayout(activity)
        // With AdMob alone and no advanced ad unit, the one failure is reported as failed and
        // Facebook's placement is never tried.
        AdManager.getInstance().setAdMobOnly()
        AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter(), FacebookParameter().apply { primaryId = "native" }))
        loadNative(activity, container, "exit")
        assertEquals(listOf("failed"), heard)
        assertEquals(0, container.childCount)
    }

    @Test
    fun adMobRequestPreloadsTheStackToItsCount() {
        val activity = start()
        // Drops what MainActivity's startup loaded so the stack count reflects this request only.
        dropAdState()
        AdManager.getInstance().setAdMobOnly()
        AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter().apply { setAdmobAdvanced("native") }, FacebookParameter()))
        loadNative(activity, LinearLayout(activity), "exit")
        assertEquals(listOf("loaded ADMOB"), heard)
        // Behind the ad shown, the preload asks for its default count of two.
        assertEquals(2, AdMobNativeManager.getInstance().adStack.size)
    }

    @Test
    fun removedAdsLoadNothing() {
        // Set before start so MainActivity's own loads see the ads removed.
        AdSettings2.setRemoveAds(RuntimeEnvironment.getApplication())
        val activity = start()
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.layoutAds).childCount)
        val dialog = backToExitDialog(activity)
        assertEquals(0, dialog.findViewById<LinearLayout>(R.id.lnAdsExit).childCount)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ivLogo).visibility)
    }

    @Test
    fun preloadedInterstitialShowsThenDismisses() {
        val activity = start()
        // No load here; the interstitial MainActivity loaded at startup is shown, and closing its
        // dialog sends dismissed.
        AdManager.getInstance().showInterstitialWithCallback(activity, listener)
        idle()
        assertEquals(listOf("displayed"), heard)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf("displayed", "dismissed"), heard)
    }

    @Test
    fun interstitialNotLoadedDismissesAtOnce() {
        val activity = start()
        dropAdState()
        // Empty ad units make the load fail, so the show reports only dismissed and never
        // displayed.
        AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter(), FacebookParameter()))
        AdManager.getInstance().loadInterstitial(activity)
        idle()
        AdManager.getInstance().showInterstitialWithCallback(activity, listener)
        idle()
        assertEquals(listOf("dismissed"), heard)
    }

    @Test
    fun failedFacebookInterstitialFallsBackToAdMobOnEveryLaterLoad() {
        val activity = start()
        fun loadWith(adMobFull: String) {
            AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter().apply { setAdmobFull(adMobFull) }, FacebookParameter()))
            AdManager.getInstance().loadInterstitial(activity)
            // Advances the clock by six seconds so delayed work that the load posts also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        }
        dropAdState()
        // The Facebook interstitial fails on each load, which then tries AdMob.
        loadWith("")
        loadWith("")
        // Only the third load has an AdMob ad unit; its fallback fills the interstitial that is
        // then shown.
        loadWith("full")
        AdManager.getInstance().showInterstitialWithCallback(activity, listener)
        idle()
        assertEquals(listOf("displayed"), heard)
    }

    @Test
    fun facebookInterstitialLoadsAgainAfterAFailureOrDestroy() {
        val activity = start()
        fun loadWith(facebookFull: String) {
            AdManager.getInstance().setAdConfig(AdParameter(AdMobParameter(), FacebookParameter().apply { setInterstitialId(facebookFull) }))
            AdManager.getInstance().loadInterstitial(activity)
            idle()
        }
        fun showAndClose() {
            heard.clear()
            AdManager.getInstance().showInterstitialWithCallback(activity, listener)
            idle()
            // The safe call lets a missing dialog fall through to the assertion instead of
            // throwing here.
            ShadowDialog.getLatestDialog()?.dismiss()
            idle()
            assertEquals(listOf("displayed", "dismissed"), heard)
        }
        dropAdState()
        // The first load fails (no placement yet); the next, with one, shows Facebook's ad.
        loadWith("")
        // With a placement the second load succeeds, showing that a failed load does not block the
        // next.
        loadWith("full")
        showAndClose()
        // A destroyed interstitial is made anew by the next load.
        FacebookInterstitialManager.getInstance().destroyInterstitial()
        loadWith("full")
        showAndClose()
    }
}
