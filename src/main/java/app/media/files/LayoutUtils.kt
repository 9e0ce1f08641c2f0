package app.media.files

import android.app.Activity
import android.content.res.Resources
import android.text.Html
import com.google.gson.Gson
import common.utils.Prefs
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Screen sizes, text formatting and small storage helpers for the layouts.
 */
object LayoutUtils {
    private val adCount = AtomicInteger()

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun screenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /**
     * Server texts may carry HTML markup such as line breaks and bold.
     */
    fun formatText(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    /**
     * A new key for each ad slot, under which the slot's ad is loaded and later removed.
     */
    fun getKey(): String = "native_ad_" + adCount.incrementAndGet()

    /**
     * Keeps the list as a JSON array under the key.
     */
    fun saveList(list: List<Any>, key: String) {
        Prefs.putString(key, Gson().toJson(list))
    }
}
