package com.jalberia.musicvideomaker.muvid.model

/**
 * A song on the device: its name, file and length in seconds.
 */
data class MusicOffline(var name: String, var path: String, var duration: Int)
