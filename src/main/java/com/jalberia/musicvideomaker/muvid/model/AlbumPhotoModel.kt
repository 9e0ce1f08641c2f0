package com.jalberia.musicvideomaker.muvid.model

/**
 * A photo album of the gallery: its folder, its name and its photos, newest first.
 */
data class AlbumPhotoModel(var folderPath: String, var folderName: String, var folderFile: ArrayList<PhotoModel>)
