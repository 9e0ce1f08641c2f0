package app.data

import com.jalberia.musicvideomaker.muvid.model.effects.GifModel

/**
 * The gifs of a theme, as VideoMaker reads them.
 */
interface EffectDao {
    fun getGifsByEffect(effectId: Int): List<GifModel>?
}
