package media.music.video.app.utils

import android.content.Context
import app.media.files.FileUtils
import com.jalberia.musicvideomaker.muvid.model.AlbumPhotoModel
import java.io.File

/**
 * The gallery's albums: its photos grouped by the folder that holds them.
 */
object AlbumSource {
    fun loadAlbums(context: Context): List<AlbumPhotoModel> =
        FileUtils.getFolderPhotos(context).groupBy { File(it.pathFile).parent ?: "" }
            .mapTo(ArrayList()) { (path, photos) -> AlbumPhotoModel(path, File(path).name, ArrayList(photos)) }
}
