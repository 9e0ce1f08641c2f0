package com.jalberia.musicvideomaker.muvid.model.effects

/**
 * One frame sequence of a theme: size frames over duration seconds, its frame files listed in
 * urls (comma-ended, relative to the .extract folder). startAt, endAt and fps are set when the
 * gif is laid along the video.
 */
class GifModel {
    var id: Int = 0
    var idEffect: Int = 0
    var type: Int = 0
    var size: Int = 0
    var duration: Int = 0
    var urls: String? = null
    var fps: Int = 0
    var startAt: Float = 0f
    var endAt: Float = 0f

    /** The frame files; the last entry is the empty text after the final comma. */
    val paths: List<String>?
        get() = urls?.split(",")

    companion object {
        const val TYPE_MIDDLE = 1
    }
}
