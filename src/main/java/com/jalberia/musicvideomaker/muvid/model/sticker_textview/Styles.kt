package com.jalberia.musicvideomaker.muvid.model.sticker_textview

/**
 * A preset text style: fill colour, stroke and a diagonal shadow offset.
 */
data class Styles(
    val textColor: Int,
    val strokeWidth: Int,
    val strokeColor: Int,
    val shadowColor: Int,
    val shadowDxDy: Int
)
