/*
 * Builds random shaders over an area of size: a linear one from the top-left corner to (size.x,
 * size.y), and radial and sweep ones around a random centre inside that area. Each call draws new
 * colors and, for linear and radial, a new tile mode from one Random. Radial and sweep need size.x
 * and size.y above zero, since Random.nextInt throws for a bound of zero or less.
 */
package app.gradient

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import java.util.Random

class GradientFactory(
    private val context: Context,
    private val size: Point
) {
    private val random = Random()

    fun createColors(): IntArray {
        // nextInt(13) gives 0..12, so each gradient has 3 to 15 colors.
        return IntArray(random.nextInt(13) + 3) {
            randomColor()
        }
    }

    fun randomColor(): Int {
        // Hue is 0..360 inclusive, with full saturation, full value and alpha 255, so every color
        // is bright and opaque.
        return Color.HSVToColor(
            255,
            floatArrayOf(
                random.nextInt(361).toFloat(),
                1.0f,
                1.0f
            )
        )
    }

    fun createLinearGradient(): LinearGradient {
        return LinearGradient(
            0.0f,
            0.0f,
            size.x.toFloat(),
            size.y.toFloat(),
            createColors(),
            null,
            randomTileMode()
        )
    }

    fun createRadialGradient(): RadialGradient {
        return RadialGradient(
            random.nextInt(size.x).toFloat(),
            random.nextInt(size.y).toFloat(),
            if (size.x <= 0) 1.0f else size.x.toFloat(),
            createColors(),
            null,
            randomTileMode()
        )
    }

    fun randomTileMode(): Shader.TileMode {
        return when (random.nextInt(3)) {
            0 -> {
                Shader.TileMode.CLAMP
            }
            1 -> {
                Shader.TileMode.MIRROR
            }
            else -> {
                Shader.TileMode.REPEAT
            }
        }
    }

    fun createSweepGradient(): SweepGradient {
        return SweepGradient(
            random.nextInt(size.x).toFloat(), random.nextInt(size.y).toFloat(),
            createColors(), null
        )
    }
}
