/*
 * Shows photo albums as rows with the album name, its photo count and its first photo as cover.
 * setAlbums swaps in a whole list and redraws every row. A tap on a row posts that album's model
 * on the default EventBus and then calls the listener given to setListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.AlbumPhotoModel
import common.utils.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * The albums of the album popup: a cover, the name and the number of photos. The chosen album is
 * posted on the EventBus for the photo screen, then the listener is told.
 */
class AlbumPhotoAdapter : RecyclerView.Adapter<AlbumPhotoAdapter.AlbumHolder>() {
    private var albums: ArrayList<AlbumPhotoModel> = arrayListOf()
    private var listener: AlbumListener? = null

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear only after another
     * notify.
     */
    fun setAlbums(albums: ArrayList<AlbumPhotoModel>) {
        this.albums = albums
        notifyDataSetChanged()
    }

    fun setListener(listener: AlbumListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder =
        AlbumHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_photo, parent, false))

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = albums[position]
        holder.itemView.findViewById<TextView>(R.id.tvNameAlbum).text = album.folderName
        // The count is the number of entries in folderFile, so an album of 12 files shows 12.
        holder.itemView.findViewById<TextView>(R.id.tvSizePhoto).text = album.folderFile.size.toString()
        // For an album with no files the image load is skipped.
        album.folderFile.firstOrNull()?.let {
            StringUtils.loadImage(holder.itemView.context, holder.itemView.findViewById<ImageView>(R.id.ivThumbAlbum), it.pathFile)
        }
        // The click handler captures the album bound at this position, so it posts that model even
        // if the list is replaced later without a rebind.
        holder.itemView.setOnClickListener {
            // The album is posted before the listener runs.
            EventBus.getDefault().post(album)
            listener?.onClick()
        }
    }

    override fun getItemCount(): Int = albums.size

    class AlbumHolder(view: View) : RecyclerView.ViewHolder(view)

    interface AlbumListener {
        fun onClick()
    }
}
