package com.jalberia.musicvideomaker.muvid.model.sticker_textview

import android.graphics.Color
import android.graphics.Shader

/**
 * A text being styled: its words, colours, stroke, shadow and gradient, and the preset style or
 * random gradient that set them. backgroundWidth is the size the gradients are made for.
 */
class TextData(var text: String, var backgroundWidth: Int) {
    var textColor: Int = Color.BLACK
    var strokeWidth: Int = 0
    var strokeColor: Int = Color.BLACK
    var shadowColor: Int = Color.BLACK
    var shadowDxDy: Int = 0
    var shadowRadius: Int = 0
    var shader: Shader? = null
    var styles: Styles? = null
    var clearStyle: Boolean = false
    var randomStyle: Boolean = false
    var alignSet: Boolean = false

    fun clearStrokeAndShadow() {
        strokeWidth = 0
        shadowDxDy = 0
        shadowRadius = 0
    }
}
