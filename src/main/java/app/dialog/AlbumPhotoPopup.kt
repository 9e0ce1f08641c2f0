package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.AlbumPhotoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.base.util.hide
import app.adapter.AlbumPhotoAdapter
import media.music.video.app.utils.AlbumSource
import app.media.files.FileUtils
import app.media.files.LayoutUtils

/**
 * Popup listing photo albums. The list is filled in the background after the popup is created.
 */
class AlbumPhotoPopup(val context: Context) {
    private var window: PopupWindow? = null
    private var progressBar: ProgressBar? = null
    private var adapter: AlbumPhotoAdapter? = null
    private val albumPhotos: ArrayList<AlbumPhotoModel> = arrayListOf()

    /**
     * Synthetic "all photos" entry, with folderPath "none". It stays first when the background
     * load replaces the albums.
     */
    fun addAllPhotosFolder() {
        val folderName = context.resources.getString(R.string.popup_album_photo_all)
        val folderFile = FileUtils.getFolderPhotos(context)
        albumPhotos.add(
            AlbumPhotoModel(
                folderPath = "none",
                folderName = folderName,
                folderFile = folderFile
            )
        )
    }

    // Loads the albums in the background, then replaces the list and refreshes the adapter on the main thread.
    fun loadAlbums(): ArrayList<AlbumPhotoModel> {
        CoroutineScope(Dispatchers.IO).launch {
            // The cast throws ClassCastException if AlbumSource.loadAlbums returns anything other
            // than an ArrayList.
            val folderAsync = async { AlbumSource.loadAlbums(context) as ArrayList<AlbumPhotoModel> }
            CoroutineScope(Dispatchers.Main).launch {
                // The shared list's albums are replaced only on the main thread, so the adapter
                // never reads it while it is being changed.
                albumPhotos.removeAll { it.folderPath != "none" }
                albumPhotos.addAll(folderAsync.await())
                progressBar?.hide()
                adapter?.setAlbums(albumPhotos)
            }
        }
        // Returns at once with the list's current contents. It is the same instance that is later
        // refilled and passed to the adapter again.
        return albumPhotos
    }

    fun createPopup(): PopupWindow? {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.layout_popup_album_photo, null)
        window =
            PopupWindow(popupView, LayoutUtils.dpToPx(180f), LayoutUtils.dpToPx(270f)).apply {
                isOutsideTouchable = true
            }
        progressBar = popupView.findViewById<ProgressBar>(R.id.progressAlbumPhoto)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.rvAlbumPhoto)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        adapter = AlbumPhotoAdapter()
        // Must run before loadAlbums so the "all" entry is in the list the adapter first
        // receives.
        addAllPhotosFolder()
        adapter?.setAlbums(loadAlbums())
        recyclerView.adapter = adapter
        // Choosing any album closes the popup.
        adapter?.setListener(object : AlbumPhotoAdapter.AlbumListener {
            override fun onClick() {
                window?.dismiss()
            }
        })
        return window
    }
}
