package common.listener

import android.view.MotionEvent
import android.view.View

/**
 * Told when a tap on a view ends.
 */
fun interface TouchListener {
    fun onTouch(v: View?, event: MotionEvent?)
}
