/*
 * Renders one frame of a photo slideshow: drawTransition picks a drawing routine by Transition
 * value and draws the current photo, often with the previous photo layered on top and removed step
 * by step. The previous photo can be removed by blinds, a board, random dissolve cells, a growing
 * circle, a clock sweep, a slide or a flash. Progress comes from the frame index, measured against
 * TimeHelper frame ranges or against entityIndex times VideoMaker's photo and transition durations
 * and frame rate. The move, pulse and zoom-step effects keep position, rotation and scale in
 * fields between calls, so frames for one photo must reach the same instance in increasing order.
 * In most routines one matrix places the current photo and a second matrix places the previous
 * one.
 */
package app.theme.gif

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import java.util.Random
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Holds per-frame effect state; the field frame is the speed value that drawTransition copies in,
 * not a frame index, and it is used in divisors such as 11 - frame, 12 - frame and 15 - frame,
 * which must stay positive.
 */
class TransitionRenderer(
    var host: VideoMaker?,
) {

    // --- Cross-transition internal state ---
    var frame = 0
    /**
     * Pan state for the move effects: offsetX/offsetY is the translation applied after the 1.2x
     * scale, lastX/lastY hold the offset from the previous frame, and anchorX/anchorY are only
     * zeroed on reset here.
     */
    var lastX = 0F
    var lastY = 0F
    var offsetX = 0F
    var offsetY = 0F
    var anchorX = 0F
    var anchorY = 0F


    /**
     * Current pulse scale, carried from frame to frame; it starts at 0 and becomes 1.4 minus the
     * step on the first frame whose cycle fraction is exactly 0.
     */
    var zoomState = 0f
    /**
     * Entity-relative frame of the last 1x snap in drawZoomStep; pulseBase is only zeroed by
     * drawTransition.
     */
    var zoomBase = 0
    var pulseBase = 0

    /**
     * Rotation in degrees, accumulated by drawMoveRotate and drawMoveSpin and reset to 0 when they
     * re-centre.
     */
    var rotation = 0f
    /**
     * Base pulse increment; drawPulse adds frame / 2000 to it on each call.
     */
    val step = 0.002f
    /**
     * Multipliers on pan distance per frame: drawMove and drawMoveSpin read speedX, drawMoveRotate
     * reads speedY.
     */
    var speedX = 1f
    var speedY = 1f

    /**
     * Gives a new coin flip per dissolve cell on every call, so the pattern changes from frame to
     * frame and differs between renders.
     */
    var random = Random()
    /**
     * Reused for every dissolve cell so the inner loop allocates no rectangles.
     */
    var tempBoardRect = Rect()
    var lt = Point()
    var rt = Point()
    var lb = Point()
    var rb = Point()
    var ce = Point()
    var mid = Point()


    var clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = 20f
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }
    /**
     * Only drawColorFlash reads this field; every method with a bmpPaint parameter uses its own
     * argument, which shadows it.
     */
    var bmpPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    var blindPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        color = Color.BLACK
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    /** frame: frame index; mat/paint are scratch objects supplied by the caller */
    fun drawZoom(canvas: Canvas, mat: Matrix, tmpMat: Matrix, paint: Paint, bitmap: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int) {
        // Delegates to drawZoomStep with tmpMat as the matrix it rewrites; mat and paint are not
        // passed on, and drawZoomStep draws with a new Paint.
        drawZoomStep(canvas, tmpMat, bitmap, entityIndex, frame, displayWidth, displayHeight)
    }

    /** Pulse zoom that cycles repeatedly */
    fun drawPulse(canvas: Canvas, mat: Matrix, tmpMat: Matrix, paint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int, down: Boolean) {
        // Frame counted from this photo's start, with photos starting (photoDuration -
        // transitionDuration) * frameRate frames apart; e.g. durations 3 and 1 at frameRate 30 put
        // entity 2's start at 2 * 2 * 30 = 120.
        val currentFrameOnEntity = frame - (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
        val progress = currentFrameOnEntity / 30f
        // One pulse cycle spans 30 * (11 - frame) entity frames; frame = 5 gives 180.
        val round = progress / (11 - this.frame)
        // The step grows with the speed value: frame = 5 gives 0.002 + 0.0025 = 0.0045 per call.
        val zoomStep = this.step + this.frame / 2000f
        // The fractional part is taken from the text form: 1.25 becomes "1.25", then "0.25", then
        // 0.25.
        val part = round.toString()
        val decimal = "0." + part.substring(part.indexOf(".") + 1)
        // In the first half of a cycle the scale shrinks by the step and in the second half it
        // grows by the same step, so it ends near where it began; at an exact cycle boundary the
        // scale resets to 1.4 minus the step, which also replaces the initial 0 on the photo's
        // first frame.
        zoomState = if (decimal.toFloat() <= 0.5) {
            if (decimal.toFloat() != 0f) zoomState - zoomStep
            else 1.4f - zoomStep
        } else zoomState + zoomStep

        // setScale discards the matrix's earlier content, so the caller's placement is lost and
        // the bitmap is scaled about its own centre in canvas coordinates.
        tmpMat.setScale(zoomState, zoomState, bmp.width / 2f, bmp.height / 2f)
        canvas.drawBitmap(bmp, tmpMat, paint)
    }

    /** Zoom that snaps back to scale 1f every (15 - frame) frames and stays at 1.1f otherwise */
    fun drawZoomStep(canvas: Canvas, tmpMat: Matrix, bmp: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int) {
        val currentFrameOnEntity = frame - (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
        // reset when the computed frame is 0
        if (currentFrameOnEntity == 0) { zoomBase = 0 }

        var scale = 1.1f
        // Snaps to 1x once per period of 15 - frame frames: with frame = 5 the scale is 1.1 until
        // entity frame 10, then 1 at frames 10, 20, 30 and 1.1 in between.
        if (currentFrameOnEntity >= (zoomBase + (15 - this.frame))) {
            zoomBase = currentFrameOnEntity
            scale = 1f
        }

        tmpMat.setScale(scale, scale)
        // Centres the scaled bitmap in w by h: a 1000-px-wide bitmap at 1.1 in a 1080 display
        // gives (1080 - 1100) / 2 = -10.
        tmpMat.postTranslate((w - (bmp.width * scale)) * .5f, (h - (bmp.height * scale)) * .5f)
        canvas.drawBitmap(bmp, tmpMat, Paint())
    }

    fun createHorizontalBlinds(bitmap: Bitmap, sliceIndex: Int, sliceCount: Int, stripeCount: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // h / stripeCount is integer division before the float conversion, so h = 1010 with 20
        // stripes gives 50, not 50.5.
        val segment = h / stripeCount * 1.0f
        // Cleared height grows linearly with sliceIndex: segment 50, sliceCount 15 and sliceIndex
        // 6 give 20 px per stripe, and sliceIndex == sliceCount clears the whole segment.
        val stripeHeight = (segment / sliceCount * sliceIndex).toInt()

        // Drawing into a new ARGB_8888 copy leaves the source bitmap unchanged and gives the
        // cleared areas real transparency.
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        paint.isAntiAlias = true
        // CLEAR makes each rectangle fully transparent, so when the caller draws this copy over
        // the current photo, that photo shows through the stripes.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        for (i in 0 until stripeCount) {
            // Stripe tops sit at i * h / stripeCount in float, so rounding does not build up from
            // stripe to stripe.
            val baseY = (i * h).toFloat() / stripeCount
            canvas.drawRect(0f, baseY, w.toFloat(), stripeHeight + baseY, paint)
        }
        return out
    }

    fun createVerticalBlinds(bitmap: Bitmap, sliceIndex: Int, sliceCount: Int, stripeCount: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val segment = h / stripeCount * 1.0f
        val stripeWidth = (segment / sliceCount * sliceIndex).toInt()

        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        val m = Matrix()
        // Rotate the canvas so the cleared stripes run vertically
        canvas.rotate(90f, w / 2f, h / 2f)
        canvas.drawBitmap(out, m, null)

        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // On the rotated canvas these horizontal rectangles land as vertical strips in the output
        // bitmap.
        for (i in 0 until stripeCount) {
            val baseY = (i * h).toFloat() / stripeCount
            canvas.drawRect(0f, baseY, w.toFloat(), stripeWidth + baseY, paint)
        }
        return out
    }

    fun createBoardBitmap(bitmap: Bitmap, sliceIndex: Int, sliceCount: Int, lineCount: Int, maxLine: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height

        // Rows and columns are sized separately, h / lineCount and w / maxLine, and both grow by
        // the same sliceIndex / sliceCount fraction.
        val yBand = h / lineCount * 1.0f
        val stripeHeight = (yBand / sliceCount * sliceIndex).toInt()

        val xBand = w / maxLine * 1.0f
        val stripeWidth = (xBand / sliceCount * sliceIndex).toInt()

        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // One loop clears one row and one column per pass, so lineCount passes draw lineCount
        // columns; drawBoard passes 20 for both counts, so the two grids match.
        for (i in 0 until lineCount) {
            val baseY = (i * h).toFloat() / lineCount
            canvas.drawRect(0f, baseY, w.toFloat(), stripeHeight + baseY, paint)
            val baseX = (i * w).toFloat() / maxLine
            canvas.drawRect(baseX, 0f, stripeWidth + baseX, h.toFloat(), paint)
        }
        return out
    }

    fun drawHorizontalBlinds(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val frameStart = range[0]
        // The wipe lasts transitionDuration * frameRate frames from the range start;
        // currentFrameOnEntity and rangeFrames become sliceIndex and sliceCount, so stripes grow
        // from nothing to full bands.
        val frameEnd = (frameStart + VideoMaker.transitionDuration * VideoMaker.frameRate).toInt()
        val currentFrameOnEntity = frame - frameStart
        val rangeFrames = frameEnd - frameStart

        // The current photo goes down first with tmpMat and the striped previous photo is drawn
        // over it with mat; this order decides which photo shows through the gaps.
        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        // The previous photo appears only in the left handle and only for photos after the first;
        // otherwise the frame shows just the current photo.
        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                // A new full-size bitmap is allocated on every frame of the handle.
                val pbmp = createHorizontalBlinds(back, currentFrameOnEntity, rangeFrames, 20)
                canvas.drawBitmap(pbmp, mat, bmpPaint)
            }
        }
    }

    fun drawVerticalBlinds(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val frameStart = range[0]
        // This wipe spans half a second of frames whatever transitionDuration is: at 30 fps,
        // rangeFrames is 15.
        val frameEnd = (frameStart + VideoMaker.frameRate * 0.5f).toInt()
        val currentFrameOnEntity = frame - frameStart
        val rangeFrames = frameEnd - frameStart

        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                val pbmp = createVerticalBlinds(back, currentFrameOnEntity, rangeFrames, 20)
                canvas.drawBitmap(pbmp, mat, bmpPaint)
            }
        }
    }

    fun createCircleMask(bitmap: Bitmap, radius: Float): Bitmap {
        val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val paintForCircle = Paint(Paint.FILTER_BITMAP_FLAG)
        // Assigning flags replaces the FILTER_BITMAP_FLAG set by the constructor, leaving only
        // anti-aliasing.
        paintForCircle.flags = Paint.ANTI_ALIAS_FLAG
        paintForCircle.color = -0xbdbdbe
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, radius, paintForCircle)
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, giving the photo cut
        // to a disc with transparency around it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return mask
    }

    fun drawCircleReveal(canvas: Canvas, mat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val frameStart = range[0]
        val frameEnd = (range[0] + (VideoMaker.transitionDuration * VideoMaker.frameRate)).toInt()
        val minimum = 0f
        // Largest radius is half the diagonal of a w by w square, w * √2 / 2; with w = 1080 that
        // is about 763.7.
        val maximum = (w * sqrt(2.0) / 2f).toFloat()

        // Radius grows linearly over transitionDuration * frameRate frames: with 30 such frames
        // and w = 1080, frame 15 of the range gives about 381.8.
        val radius = minimum + (((frame - frameStart) * (maximum - minimum)) / (frameEnd - frameStart))
        val mask = createCircleMask(bitmap, radius)
        canvas.drawBitmap(mask, mat, bmpPaint)
    }

    fun drawCircle(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int) {
        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                // The previous photo fills the background with mat; then the current photo is
                // drawn inside the growing circle with tmpMat, so it spreads out from the centre.
                canvas.drawBitmap(back, mat, bmpPaint)
                canvas.drawARGB(0, 0, 0, 0)
                drawCircleReveal(canvas, tmpMat, bmpPaint, bitmap, entityIndex, frame, w, h)
            } else {
                canvas.drawBitmap(bitmap, tmpMat, bmpPaint)
            }
        } else {
            canvas.drawBitmap(bitmap, tmpMat, bmpPaint)
        }
    }

    /** Clock sweep reveal of the bitmap */
    fun drawClockSweep(canvas: Canvas, mat: Matrix, bmp: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        // The sweep fills the last transitionDuration * frameRate frames of the given range and
        // ends at range[1].
        val start = range[1] - VideoMaker.transitionDuration * VideoMaker.frameRate
        val end = range[1]

        // concat changes the canvas for all later drawing until the caller restores it, which
        // drawClock does.
        canvas.concat(mat)

        // Integer angle from 0 to 359 across the window: with a 30-frame window, 15 frames in
        // gives 359 * 15 / 30 = 179 degrees.
        val angle = 359 * (frame - start.toInt()) / (end - start.toInt())
        val r = Math.toRadians(angle.toDouble())
        val tan = tan(r)
        val cx = w / 2
        val cy = h / 2

        var dx = cx.toDouble()
        var dy = cy.toDouble()
        // Projects a ray from the centre onto the frame edge: dx2 is cot times w/2 and dy2 is tan
        // times h/2; with w = h = 1000 at 135 degrees both are -500, so the point lands on (0, 0).
        val dx2 = 1.0 / tan * w / 2
        val dy2 = tan * h / 2

        // The signs per quadrant move the point up the right edge from the centre, across the top,
        // down the left side, along the bottom and back up the right side, counter-clockwise on
        // screen.
        when {
            angle > 270 -> { dx -= dx2; dy -= dy2 }
            angle > 180 -> { dx -= dx2; dy += dy2 }
            angle > 90  -> { dx += dx2; dy += dy2 }
            else        -> { dx += dx2; dy -= dy2 }
        }

        // At 0 degrees tan is 0 and 1/tan is infinite; toInt turns positive infinity into
        // Int.MAX_VALUE, which the clamp below brings back to w.
        var x = dx.toInt()
        var y = dy.toInt()

        // clamp
        if (x > w) x = w
        if (x < 0) x = 0
        if (y > h) y = h
        if (y < 0) y = 0

        // corners => polygon bits
        val midY = h / 2
        val pts = arrayOf(
            Point(w, 0),   // rt
            Point(0, 0),   // lt
            Point(0, h),   // lb
            Point(w, h),   // rb
            Point(w, midY) // ce
        )

        // Chooses the first corner to walk to from the edge the point lies on; the top-right
        // corner (w, 0) hits the first case and gives 0. A point at (0, 300) on the left edge
        // gives 2, so the path goes on to the bottom-left and bottom-right corners, and 4 skips
        // the corners.
        var colorBlockStart = 0
        when {
            x == w && y <= midY -> colorBlockStart = 0
            y == 0 -> colorBlockStart = 1
            x == 0 -> colorBlockStart = 2
            y == h -> colorBlockStart = 3
            x == w && y > midY -> colorBlockStart = 4
        }

        // The polygon runs from centre-right to the centre, out to the edge point, then through
        // the corners up to the bottom-right and back; it covers the part of the clock not yet
        // swept, which shrinks as the angle grows.
        val pPath = Path()
        // start at center-right
        pPath.moveTo(w.toFloat(), h / 2f)
        // go center
        pPath.lineTo(w / 2f, h / 2f)
        // to projected point on clock bezel
        pPath.lineTo(x.toFloat(), y.toFloat())

        if (colorBlockStart <= 3) {
            for (i in colorBlockStart..3) {
                pPath.lineTo(pts[i].x.toFloat(), pts[i].y.toFloat())
            }
        }
        pPath.lineTo(w.toFloat(), h / 2f)

        val mPaint = Paint(Paint.FILTER_BITMAP_FLAG)
        mPaint.style = Paint.Style.FILL
        // The path is filled through a BitmapShader, so this bitmap shows only inside the unswept
        // region, placed by the concat above.
        mPaint.shader = BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawPath(pPath, mPaint)
    }

    fun drawClock(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int) {
        // save pairs with the restore at the end, so the concat inside drawClockSweep does not
        // affect later drawing on this canvas.
        canvas.save()
        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        // The previous photo covers the current one only in the unswept region, so the current
        // photo shows behind the sweep as it turns.
        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                // sweep with the previous entity's range
                drawClockSweep(canvas, mat, back, entityIndex - 1, frame, w, h)
            }
        }

        canvas.restore()
    }

    fun createDissolveBitmap(bitmap: Bitmap, sliceIndex: Int, sliceCount: Int, yBands: Int, xBands: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val fraction = (sliceIndex * 1f / sliceCount)

        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Each cell of the yBands by xBands grid clears, by coin flip, either a left part that is
        // fraction of the cell wide or a top part that is fraction of the cell tall; with w =
        // 1000, 20 columns and fraction 0.4, a vertical clear is 20 px of a 50-px cell.
        for (y in 0 until yBands) {
            for (x in 0 until xBands) {
                val left = x * w / xBands
                val top = y * h / yBands
                val right: Int
                val bottom: Int
                if (random.nextBoolean()) {
                    right = (left + w / xBands * fraction).toInt()
                    bottom = top + h / yBands
                } else {
                    right = left + w / xBands
                    bottom = (top + h / yBands * fraction).toInt()
                }
                tempBoardRect.set(left, top, right, bottom)
                canvas.drawRect(tempBoardRect, paint)
            }
        }
        return out
    }

    fun drawDissolve(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val frameStart = range[0]
        val frameEnd = frameStart
        val currentFrameOnEntity = frame - frameStart
        // frameEnd equals frameStart, so rangeFrames reduces to transitionDuration * frameRate, a
        // Float cut to Int when passed as sliceCount.
        val rangeFrames = frameStart + VideoMaker.transitionDuration * VideoMaker.frameRate - frameEnd

        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                // 40 rows by 20 columns, with a new random pattern on every frame.
                val pbmp = createDissolveBitmap(back, currentFrameOnEntity, rangeFrames.toInt(), 40, 20)
                canvas.drawBitmap(pbmp, mat, bmpPaint)
            }
        }
    }

    fun applyFadeIn(start: Int, duration: Float, frame: Int, spread: Int, base: Int, mPaint: Paint) {
        val d = (duration * VideoMaker.frameRate).toInt()
        // Linear from spread at start to base after d frames, in integer arithmetic: spread 100,
        // base 255, d 30 and 15 frames in give 100 + 2325 / 30 = 177. d must be at least 1, or the
        // integer division throws.
        val currentAlpha = spread + (frame - start) * (base - spread) / d
        mPaint.alpha = currentAlpha
    }

    fun applyFadeOut(start: Int, duration: Float, frame: Int, spread: Int, base: Int, mPaint: Paint) {
        val d = (duration * VideoMaker.frameRate).toInt()
        // The fade ends at start, so it begins d frames earlier.
        val st = start - d
        // Runs from base down to spread: end 300, d 30 and frame 285 give 255 + (15 * -155) / 30 =
        // 255 - 77 = 178, since Kotlin integer division truncates toward zero.
        val currentAlpha = base + (frame - st) * (spread - base) / d
        mPaint.alpha = currentAlpha
    }

    fun drawFade(canvas: Canvas, mat: Matrix, tmpMat: Matrix, paint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, spread: Int, base: Int) {
        // Alpha is set on the shared paint and stays there; drawTransition puts it back to 255
        // after drawing.
        when {
            // The left handle fades in from its range start and the right handle fades out toward
            // its range end; between them the photo is fully opaque.
            TimeHelper.isInLeftHandle(entityIndex, frame) -> {
                val range = TimeHelper.getFrameRange(entityIndex)
                val start = range[0]
                applyFadeIn(start, VideoMaker.transitionDuration, frame, spread, base, paint)
            }
            TimeHelper.isInRightHandle(entityIndex, frame) -> {
                val range = TimeHelper.getFrameRange(entityIndex)
                val end = range[1]
                applyFadeOut(end, VideoMaker.transitionDuration, frame, spread, base, paint)
            }
            else -> paint.alpha = 255
        }
        canvas.drawBitmap(bmp, tmpMat, paint)
    }

    fun drawColorFlash(canvas: Canvas, tmpMat: Matrix, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int, white: Boolean) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val start = (range[1].toFloat() - VideoMaker.transitionDuration * VideoMaker.frameRate).toInt()
        // The overlay starts transitionDuration * frameRate frames before range[1] and ends 11 -
        // frame frames after it: range[1] = 300, a 30-frame window and frame = 5 give 270 to 306.
        val end    = range[1] + (11 - this.frame)
        val fraction            = (frame - start) * 1f / (end - start)
        // Overlay alpha rises to at most 200; at frame 288 in that example the fraction is 0.5,
        // which gives 100.
        val colorAlpha          = (fraction * 200).toInt()

        // Draws with the class's bmpPaint field, not with a paint from the caller.
        canvas.drawBitmap(bmp, tmpMat, bmpPaint)
        // Outside start..end the fraction leaves 0..1, so no overlay is drawn.
        if (fraction in 0f..1f) canvas.drawColor(if (white) Color.argb(colorAlpha, 255, 255, 255) else Color.argb(colorAlpha, 0, 0, 0))
    }

    fun drawFlash(canvas: Canvas, mat: Matrix, tmpMat: Matrix, paint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int, white: Boolean) {
        // Draws the bitmap from getPreviousBitmap with mat (mLastMatrix in drawTransition) and
        // times the overlay on entityIndex - 1's range; no handle test is made here.
        val back = this.getPreviousBitmap(entityIndex, bmp)
        drawColorFlash(canvas, mat, back, entityIndex - 1, frame, displayWidth, displayHeight, white)
    }


    fun drawFlashSwap(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint, bitmap: Bitmap, entityIndex: Int, frame: Int, white: Boolean) {
        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        // During the left handle of any photo after the first, the previous photo covers the
        // current one completely; when the handle ends, only the current photo remains, so the
        // change is a hard cut.
        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                canvas.drawBitmap(back, mat, bmpPaint)
            }
        }
    }

    fun getPreviousBitmap(entityIndex: Int, bitmap: Bitmap): Bitmap {
        // Tries the host's photo at entityIndex, then at entityIndex - 1, and returns the given
        // bitmap when host is null or both lookups return null, so a bitmap is always returned.
        return host?.getPhotoBitmap(entityIndex) ?: host?.getPhotoBitmap(entityIndex - 1) ?: bitmap
    }

    fun drawSlide(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, backBitmap: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int, transition: Transition) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val bw = backBitmap.width
        val bh = backBitmap.height
        // Progress num / denom runs from 0 to 1 over the last transitionDuration * frameRate
        // frames of the given range, which callers pass as the previous photo's range.
        val start = (range[1].toFloat() - VideoMaker.transitionDuration * VideoMaker.frameRate).toInt()
        val end = range[1]
        val denom = (end - start).toFloat()
        val num = (frame - start)

        // tmpMat is overwritten with mat, so the moving bitmap starts from the previous photo's
        // placement and the caller's tmpMat content is lost.
        tmpMat.set(mat)

        var ox = w
        var oy = h
        var fy = 0

        // Sets the end offset: SLIDE_LEFT ends at x = -w, SLIDE_RIGHT at x = w, SLIDE_UP at y = -h
        // and SLIDE_DOWN at y = h; for left and right, oy equals fy, so y stays at (h - bh) / 2.
        when (transition) {
            Transition.SLIDE_LEFT  -> { ox = -ox; fy = (h - bh) / 2; oy = fy }
            Transition.SLIDE_RIGHT -> { fy = (h - bh) / 2; oy = fy }
            Transition.SLIDE_UP    -> { ox = 0; oy = -oy }
            Transition.SLIDE_DOWN  -> { ox = 0 }
            else                   -> { ox = 0; oy = 0 }
        }

        // With w = 1080 and SLIDE_LEFT halfway through, x moves by -540 on top of mat's own
        // translation.
        tmpMat.postTranslate(ox * num * 1f / denom, (fy + (oy - fy) * num * 1f / denom))
        canvas.drawBitmap(backBitmap, tmpMat, bmpPaint)
    }

    fun drawSlideWithPrevious(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint, bitmap: Bitmap, entityIndex: Int, frame: Int, w: Int, h: Int, transition: Transition) {
        // The current photo is drawn before drawSlide reuses tmpMat, so overwriting the matrix
        // there does not affect this draw.
        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                // The previous photo slides away over the current one, timed by entityIndex - 1's
                // range.
                drawSlide(canvas, mat, tmpMat, bmpPaint, back, entityIndex - 1, frame, w, h, transition)
            }
        }
    }

    /**
     * Entry point for each frame: in most routines matrix places the current photo and mLastMatrix
     * the previous one; the MOVE routines post scale, translate and rotate onto matrix itself, so
     * the caller's matrix is changed.
     */
    fun drawTransition(
        transition: Transition?,
        canvas: Canvas,
        mLastMatrix: Matrix,
        matrix: Matrix,
        bitmapToDraw: Bitmap,
        mPaintImage: Paint,
        entityIndex: Int,
        frame: Int,
        displayWidth: Int,
        displayHeight: Int,
        transitionFrame: Int,
    ) {
        // Must be set before dispatch, because the pulse, zoom-step, move and flash formulas read
        // this.frame.
        this.frame = transitionFrame

        // A null transition falls to the else branch and draws the photo unchanged.
        when (transition) {
            Transition.MOVE        -> drawMove(canvas, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.MOVE_ROTATE -> drawMoveRotate(canvas, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.MOVE_ROTATE_2-> drawMoveSpin(canvas, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.FLASH_BLACK -> drawFlash(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight, false)
            Transition.FLASH -> drawFlash(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight, true)
            Transition.ZOOM_OUT_IN-> {
                val currentFrameOnEntity = frame - (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
                // Zeroes pulseBase on the photo's first entity frame; the pulse scale itself is
                // reset inside drawPulse.
                if (currentFrameOnEntity == 0) pulseBase = 0
                drawPulse(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight, true)
            }
            Transition.FADE -> drawFade(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, 100, 255)
            Transition.NONE -> { canvas.drawBitmap(bitmapToDraw, matrix, mPaintImage) }
            Transition.SLIDE_LEFT, Transition.SLIDE_RIGHT, Transition.SLIDE_UP, Transition.SLIDE_DOWN ->
                drawSlideWithPrevious(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight, transition)
            Transition.CLOCK-> drawClock(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.CIRCLE -> drawCircle(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.ZOOM   -> drawZoom(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, displayWidth, displayHeight)
            Transition.FLASH_W-> drawFlashSwap(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, true)
            Transition.FLASH_B-> drawFlashSwap(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame, false)

            // BLIND_V is routed to drawHorizontalBlinds and BLIND_H to drawVerticalBlinds.
            Transition.BLIND_V-> drawHorizontalBlinds(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame)
            Transition.BLIND_H-> drawVerticalBlinds(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame)
            Transition.BOARD  -> drawBoard(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame)
            Transition.DISSOLVE -> drawDissolve(canvas, mLastMatrix, matrix, mPaintImage, bitmapToDraw, entityIndex, frame)
            else              -> canvas.drawBitmap(bitmapToDraw, matrix, mPaintImage)
        }
        // Restores full opacity, so alpha set by drawFade does not carry into the next draw that
        // uses this paint.
        mPaintImage.alpha = 255
    }

    fun drawBoard(canvas: Canvas, mat: Matrix, tmpMat: Matrix, bmpPaint: Paint?, bitmap: Bitmap, entityIndex: Int, frame: Int) {
        val range = TimeHelper.getFrameRange(entityIndex)
        val frameStart = range[0]
        // Half a second of frames, as in drawVerticalBlinds; 20 rows and 20 columns are cleared
        // together, so the previous photo breaks into a grid of shrinking tiles.
        val frameEnd = (frameStart + 0.5f * VideoMaker.frameRate).toInt()
        val currentFrameOnEntity = frame - frameStart
        val rangeFrames = frameEnd - frameStart

        canvas.drawBitmap(bitmap, tmpMat, bmpPaint)

        if (TimeHelper.isInLeftHandle(entityIndex, frame)) {
            val hasPrevious = entityIndex != 0
            if (hasPrevious) {
                val back = this.getPreviousBitmap(entityIndex, bitmap)
                val pbmp = createBoardBitmap(back, currentFrameOnEntity, rangeFrames, 20, 20)
                canvas.drawBitmap(pbmp, mat, bmpPaint)
            }
        }
    }

    //region Transition Modules
    fun drawMove(
        canvas: Canvas, mat: Matrix, bmpPaint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int,
    ) {
        val startFrameIndex = (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()

        // postScale changes the caller's matrix; the 1.2x scale makes the image larger than the
        // display, leaving room to pan.
        mat.postScale(1.2f, 1.2f)
        val scaledWidth = (bmp.width * 1.2f).toInt()
        val scaledHeight = (bmp.height * 1.2f).toInt()

        // the fractional part of the cycle count picks the movement direction
        val round = ((frame - startFrameIndex) / 30f) / (11 - this.frame)
        // A cycle lasts 30 * (11 - frame) frames; with frame = 4 that is 210, and entity frame 210
        // gives round 1.0, text "1.0" and fraction 0, which re-centres the image.
        val roundStr = round.toString()
        val partAfterDecimal = roundStr.substring(roundStr.indexOf(".") + 1)
        val decimal = "0." + partAfterDecimal
        val fraction = decimal.toFloat()

        // Pixels moved per frame: speedX 1 and frame = 4 give 2.
        val offset = speedX * (this.frame / 2f)
        // The cycle is split into sixths: down in the first, left in the second, up in the third
        // and fourth, right in the fifth and down in the last, so the net shift over a cycle is
        // about zero.
        val band = 5 / 30f

        if (fraction <= band) {
            if (fraction != 0f) {
                this.lastX = this.offsetX
                this.lastY = this.offsetY
                this.offsetY = this.lastY + offset
            }
            else {
                this.anchorX = 0f
                this.anchorY = 0f
                // Centred start: a 1000-px bitmap scaled to 1200 in a 1080 display gives offsetX =
                // -60.
                this.offsetX = (displayWidth - scaledWidth) / 2f
                this.offsetY = (displayHeight - scaledHeight) / 2f
                this.lastX = offsetX
                this.lastY = offsetY
            }
        } else if (fraction > band && fraction <= band * 2) {
            this.lastX = this.offsetX
            this.offsetX = this.lastX - offset
            this.lastY = this.offsetY
        } else if (fraction > band * 2 && fraction <= band * 4) {
            this.lastY = this.offsetY
            this.offsetY = this.lastY - offset
            this.lastX = this.offsetX
        } else if (fraction > band * 4 && fraction <= band * 5) {
            this.lastX = this.offsetX
            this.offsetX = this.lastX + offset
            this.lastY = this.offsetY
        } else {
            this.lastY = this.offsetY
            this.offsetY = this.lastY + offset
        }

        // The translation comes after the scale, so it is in display pixels.
        mat.postTranslate(offsetX, offsetY)
        canvas.drawBitmap(bmp, mat, bmpPaint)
    }

    fun drawMoveRotate(
        canvas: Canvas, mat: Matrix, bmpPaint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int,
    ) {
        val startFrameIndex = (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
        val currentFrameIndex = frame - startFrameIndex

        mat.postScale(1.2f, 1.2f)
        val scaledWidth = (bmp.width * 1.2f).toInt()
        val scaledHeight = (bmp.height * 1.2f).toInt()

        // the fractional part of the cycle count picks the movement direction
        val round = currentFrameIndex / 30f / (11 - this.frame)
        val roundStr = round.toString()
        val partAfterDecimal = roundStr.substring(roundStr.indexOf(".") + 1)
        val decimal = "0." + partAfterDecimal
        val fraction = decimal.toFloat()

        // Pan speed uses speedY and frame / 3; the angle changes by 0.05 degrees per frame.
        val offset = speedY * (this.frame / 3f)
        val stepRotate = 0.05f

        // Quarter bands: down and clockwise, left and counter-clockwise, up and counter-clockwise,
        // then right and clockwise, so position and angle both come back to about where they
        // began.
        val band = 1 / 4f
        if (fraction <= band) {
            // Unlike drawMove, the reset here happens only on the photo's first frame, not at
            // every cycle boundary.
            if (currentFrameIndex != 0) {
                this.lastY = this.offsetY
                this.offsetY = this.lastY + offset
                this.rotation += stepRotate
            } else {
                this.anchorX = 0f
                this.anchorY = 0f
                this.rotation = 0f
                this.offsetX = (displayWidth - scaledWidth) / 2f
                this.offsetY = (displayHeight - scaledHeight) / 2f
                this.lastX = offsetX
                this.lastY = offsetY
            }
        } else if (fraction > band && fraction <= band * 2) {
            this.lastX = this.offsetX
            this.offsetX = this.lastX - offset
            this.lastY = this.offsetY
            this.rotation -= stepRotate
        } else if (fraction > band * 2 && fraction <= band * 3) {
            this.lastY = this.offsetY
            this.offsetY = this.lastY - offset
            this.lastX = this.offsetX
            this.rotation -= stepRotate
        } else {
            this.lastX = this.offsetX
            this.offsetX = this.lastX + offset
            this.lastY = this.offsetY
            this.rotation += stepRotate
        }

        mat.postTranslate(offsetX, offsetY)
        // Rotates about the display centre, after the pan.
        mat.postRotate(this.rotation, displayWidth / 2f, displayHeight / 2f)
        canvas.drawBitmap(bmp, mat, bmpPaint)
    }

    fun drawMoveSpin(
        canvas: Canvas, mat: Matrix, bmpPaint: Paint, bmp: Bitmap, entityIndex: Int, frame: Int, displayWidth: Int, displayHeight: Int
    ) {
        val startFrameIndex = (entityIndex * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
        val currentFrameIndex = frame - startFrameIndex

        mat.postScale(1.2f, 1.2f)
        val scaledWidth = (bmp.width * 1.2f).toInt()
        val scaledHeight = (bmp.height * 1.2f).toInt()

        // the fractional part of the cycle count picks the movement direction
        val round = currentFrameIndex / 30f / (12 - this.frame)
        val roundStr = round.toString()
        val partAfterDecimal = roundStr.substring(roundStr.indexOf(".") + 1)
        val decimal = "0." + partAfterDecimal
        val fraction = decimal.toFloat()

        var offset = speedX * (this.frame / 3f)
        // Tenths of the cycle: left, right, right, left, up, down, down, up, then 0.1 degrees
        // clockwise and back, so movement and rotation each roughly cancel over a cycle.
        if (fraction <= 0.2) {
            // Re-centres at every exact cycle boundary, as drawMove does.
            if (fraction == 0f) {
                this.anchorX = 0f
                this.anchorY = 0f
                this.rotation = 0f
                this.offsetX = (displayWidth - scaledWidth) / 2f
                this.offsetY = (displayHeight - scaledHeight) / 2f
                this.lastX = offsetX
                this.lastY = offsetY
            }
            else {
                if (fraction < 1 / 10f) { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetX = this.lastX - offset } // go left
                else { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetX = this.lastX + offset } // go right
            }
        } else if (fraction > 0.2 && fraction <= 0.4) {
            if (fraction <= 0.3) { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetX = this.lastX + offset } // go right
            else { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetX = this.lastX - offset } // go left
        } else if (fraction > 0.4 && fraction <= 0.6) {
            if (fraction <= 1 / 2f) { this.lastY = this.offsetY; this.lastX = this.offsetX; this.offsetY = this.lastY - offset }// go up
            else { this.lastY = this.offsetY; this.offsetY = this.lastY + offset; this.lastX = this.offsetX } // go down
        } else if (fraction > 0.6 && fraction <= 0.8) {
            if (fraction <= 0.7) { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetY = this.lastY + offset } // go down
            else { this.lastX = this.offsetX; this.lastY = this.offsetY; this.offsetY = this.lastY - offset } // go up
        } else {
            if (fraction <= 0.9) { this.rotation += 0.1f } // rotate clockwise
            else { rotation -= 0.1f } // rotate counter-clockwise
        }

        mat.postTranslate(offsetX, offsetY)
        mat.postRotate(this.rotation, displayWidth / 2f, displayHeight / 2f)
        canvas.drawBitmap(bmp, mat, bmpPaint)
    }
    // endregion
}
