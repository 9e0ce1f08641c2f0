package app.audio.online

import android.graphics.Point
import app.resource.ids.base.BaseViewModel
import com.jalberia.musicvideomaker.muvid.R

class RatioPresets : BaseViewModel() {
    // ratio icons and the width:height values they stand for, index for index
    val ratioIcons = intArrayOf(
        R.drawable.r_1_1, R.drawable.r_2_3,
        R.drawable.r_3_2, R.drawable.r_3_4,
        R.drawable.r_3_5, R.drawable.r_4_3,
        R.drawable.r_4_5, R.drawable.r_5_3,
        R.drawable.r_5_4, R.drawable.r_9_16,
        R.drawable.r_10_16, R.drawable.r_16_9,
        R.drawable.r_16_10
    )

    /**
     * Width:height pairs. Entry i matches the drawable at index i in ratioIcons, so both arrays
     * must keep the same length and order.
     */
    val ratioSizes = arrayOf(
        Point(1, 1), Point(2, 3),
        Point(3, 2), Point(3, 4),
        Point(3, 5), Point(4, 3),
        Point(4, 5), Point(5, 3),
        Point(5, 4), Point(9, 16),
        Point(10, 16), Point(16, 9),
        Point(16, 10)
    )
}
