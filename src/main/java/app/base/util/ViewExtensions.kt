package app.base.util

import android.view.View
import android.view.ViewGroup

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Sizes the view from a design 1080 pixels wide, scaled to the screen's width.
 */
fun View.setSize(width: Int, height: Int = width) {
    val screenWidth = resources.displayMetrics.widthPixels
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = screenWidth * width / 1080
    params.height = screenWidth * height / 1080
    layoutParams = params
}

/**
 * Grows the view in from nothing while it fades in.
 */
fun View.animateIn(duration: Int) {
    scaleX = 0f
    scaleY = 0f
    alpha = 0f
    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration.toLong()).start()
}
