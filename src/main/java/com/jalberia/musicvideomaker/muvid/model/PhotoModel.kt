package com.jalberia.musicvideomaker.muvid.model

/**
 * A photo of the device's gallery.
 */
data class PhotoModel(var pathFile: String)
