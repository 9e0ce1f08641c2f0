package app.callbacks

import com.bazooka.networklibs.core.model.MusicOnline

/**
 * What the music list tells its screen: the current row changed, a track's download is asked
 * for, or a track with its chosen range is added.
 */
interface MusicOnlineListener {
    fun onSelectChanged(position: Int)

    fun onLoadStart(position: Int)

    fun onAddMusic(music: MusicOnline)
}
