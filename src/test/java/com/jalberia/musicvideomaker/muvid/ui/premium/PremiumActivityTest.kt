/*
 * Robolectric test that reaches the premium screen through the main screen's entry and checks that
 * a tapped in-app offer is refused. After the tap, a toast says nothing was bought, no ad-removal
 * flag is set and the screen stays open. It then presses back, taps Later in the latest dialog,
 * and expects the screen to finish.
 */
package com.jalberia.musicvideomaker.muvid.ui.premium

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads.settings.AdSettings2
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    @Test
    fun anOfferTappedIsRefusedAndTheAdsStay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(main, main.getString(R.string.entry_premium))
        // The premium activity is built from the very intent MainActivity started, so it gets
        // whatever extras the entry put on it.
        val activity = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val offers = activity.findViewById<RecyclerView>(R.id.rv_iap)
        assertEquals(3, offers.childCount)
        // Of the three offers, only the middle one shows a sale price, so the list is false, true,
        // false.
        assertEquals(listOf(false, true, false),
            (0 until 3).map { offers.getChildAt(it).findViewById<View>(R.id.tv_price_sale).visibility == View.VISIBLE })
        offers.getChildAt(1).performClick()
        // Runs whatever the click queued on the main looper, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.premium_not_purchased), ShadowToast.getTextOfLatestToast())
        assertFalse(AdSettings2.isRemoveAdsAll || AdSettings2.isRemoveAds || AdSettings2.isRemoveAdsTheme)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        val later = ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtLater)
        // Later is tapped through raw touch events, a down then an up, so a touch listener on it
        // sees a whole gesture.
        later.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        later.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(activity.isFinishing)
    }
}
