package com.jalberia.musicvideomaker.muvid.model.effects

/**
 * A theme: its frame overlays (gifs), the thumb whose stem names its extract folder, and whether
 * its files are on the device. Stored in the themes table; read from theme.json by Gson.
 */
class EffectModel {
    var id: Int = 0
    var name: String? = null
    var thumb: String? = null
    var isDownloaded: Boolean = false
    var totalFiles: Int = 0
    /** Not stored: laid out along the video by VideoMaker from the gifs table. */
    var gifs: MutableList<GifModel>? = null

    /** Takes the data of the theme read from its extract folder. */
    fun updateTheme(other: EffectModel) {
        if (other.name != null) name = other.name
        isDownloaded = other.isDownloaded
        totalFiles = other.totalFiles
        gifs = other.gifs
    }
}
