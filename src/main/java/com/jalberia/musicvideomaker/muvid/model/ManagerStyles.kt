package com.jalberia.musicvideomaker.muvid.model

import android.app.Activity
import android.graphics.Color
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.Styles

/**
 * The preset text styles offered in the styles list.
 */
class ManagerStyles(activity: Activity?) {
    val stylesArrayList: ArrayList<Styles> = arrayListOf(
        Styles(Color.WHITE, 4, Color.BLACK, SHADOW, 2),
        Styles(0xFFFFEB3B.toInt(), 4, 0xFFD32F2F.toInt(), SHADOW, 3),
        Styles(0xFF00E5FF.toInt(), 3, 0xFF0D47A1.toInt(), SHADOW, 0),
        Styles(0xFFFF4081.toInt(), 4, Color.WHITE, SHADOW, 3),
        Styles(Color.BLACK, 3, 0xFFFFEB3B.toInt(), 0xB2FF5722.toInt(), 2),
        Styles(0xFF76FF03.toInt(), 4, 0xFF1B5E20.toInt(), SHADOW, 3),
        Styles(Color.WHITE, 5, 0xFF7B1FA2.toInt(), 0xB2E040FB.toInt(), 4),
        Styles(0xFFFF9800.toInt(), 3, 0xFF3E2723.toInt(), Color.TRANSPARENT, 0)
    )

    companion object {
        /** The shadow colour the app uses: black at alpha 178. */
        private const val SHADOW = 0xB2000000.toInt()

        /**
         * The text without its style markup (tags such as <b> or <font color=…>).
         */
        @JvmStatic
        fun ClearStyles(text: String): String = text.replace(Regex("<[^>]*>"), "")
    }
}
