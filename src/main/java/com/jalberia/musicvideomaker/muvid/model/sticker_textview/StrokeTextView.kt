package com.jalberia.musicvideomaker.muvid.model.sticker_textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws an outline of strokeWidth in strokeColor under its text. The outline is
 * drawn without the paint's shader, so a gradient fills the letters only.
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var strokeWidth: Int = 0
        private set
    var strokeColor: Int = Color.TRANSPARENT
        private set
    private var drawingStroke = false

    fun setmTextColor(color: Int) = setTextColor(color)

    fun setStroke(width: Int, color: Int) {
        strokeWidth = width
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            drawingStroke = true
            val fill = currentTextColor
            val shader = paint.shader
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            setTextColor(strokeColor)
            super.onDraw(canvas)
            setTextColor(fill)
            paint.style = Paint.Style.FILL
            paint.shader = shader
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    /** The colour swaps while the outline is drawn ask for no new frame. */
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
