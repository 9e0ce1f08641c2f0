package app.listener

import android.graphics.Typeface

/**
 * Told which font was chosen in the fonts list.
 */
interface TypefaceSelectListener {
    fun onTypefaceSelected(typeface: Typeface)
}
