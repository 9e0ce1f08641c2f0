package com.jalberia.musicvideomaker.muvid.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A finger put on the shown middle of the view, moved by dx in ten steps and lifted, through the view's window. */
fun drag(view: View, dx: Float) {
    val shown = Rect().also { view.getGlobalVisibleRect(it) }
    val x = shown.exactCenterX()
    val y = shown.exactCenterY()
    touch(view, MotionEvent.ACTION_DOWN, x, y, 0)
    for (step in 1..10) touch(view, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, step * 50L)
    touch(view, MotionEvent.ACTION_UP, x + dx, y, 1000)
    // A second later the screen is drawn again: a fling has run out, a list pulled past its end has sprung back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    view.rootView.draw(Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)))
}

/** A tap on the middle of the view, where it shows in its window; false when none of it shows. */
fun tap(view: View): Boolean {
    val shown = Rect()
    if (!view.getGlobalVisibleRect(shown)) return false
    touch(view, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0)
    touch(view, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 50)
    return true
}

private fun touch(view: View, action: Int, x: Float, y: Float, time: Long) {
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
