/*
 * Two-finger gesture math taken from pointer indices 0 and 1 of a MotionEvent, so every method
 * needs at least two pointers down.
 */
package app.gradient.touch

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

class TouchGeometry {
    companion object {

        /**
         * Writes the result into point instead of returning it.
         */
        fun midpoint(point: PointF, event: MotionEvent) {
            point.set(
                (event.getX(0) + event.getX(1)) / 2.0f,
                (event.getY(0) + event.getY(1)) / 2.0f
            )
        }

        fun angle(event: MotionEvent): Float {
            // Degrees in -180..180; for example, pointer 0 at (10,10) and pointer 1 at (0,0) give
            // atan2(10,10) = 45.
            return Math.toDegrees(
                atan2(
                    (event.getY(0) - event.getY(1)).toDouble(),
                    (event.getX(0) - event.getX(1)).toDouble()
                )
            ).toFloat()
        }

        fun distance(event: MotionEvent): Float {
            val x = event.getX(0).toDouble() - event.getX(1).toDouble()
            val y = event.getY(0).toDouble() - event.getY(1).toDouble()
            return sqrt((x * x) + (y * y)).toFloat()
        }
    }
}
