package com.jalberia.musicvideomaker.muvid.model

/**
 * A saved video: its file, length in milliseconds, title, size in MB and media-store id.
 */
data class VideoModel(
    var pathVideo: String,
    var duration: Int,
    var title: String,
    var size: String,
    var id: Long
)
