package com.jalberia.musicvideomaker.muvid.model

import android.graphics.Bitmap

/**
 * An event posted on EventBus: its type (1 stock list failed, 5 and 6 a music download, 7 an
 * image downloaded), a position, a message, a flag and an image, each where the type has one.
 */
data class MessageEvent(
    val type: Int,
    val position: Int,
    val message: String?,
    val status: Boolean,
    val bitmap: Bitmap?
)
