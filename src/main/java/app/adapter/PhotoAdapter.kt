/*
 * Shows PhotoModel thumbnails with a tick on at most one selected row. updatePhotos copies the
 * items into the adapter's own list and redraws. selectedPosition tracks the chosen adapter
 * position, or -1 for none, and clearSelection resets it. A tap notifies the PhotoClickListener,
 * shows the tick at once on the tapped view, and asks the previously selected row to rebind so it
 * returns to the empty circle.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import common.utils.StringUtils
import app.resource.ids.databinding.LayoutItemPhotoBinding

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {
    /**
     * The RecyclerView's context, kept from onCreateViewHolder for the image loads in bind.
     */
    private var context: Context? = null

    /**
     * The list is cleared and refilled in place, so the caller's list is copied rather than kept.
     */
    private val photos = ArrayList<PhotoModel>()
    fun updatePhotos(items: List<PhotoModel>) {
        photos.clear()
        photos.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only clearSelection resets this to -1. updatePhotos keeps it, so after new data the tick
     * follows the index, not the photo.
     */
    private var selectedPosition = -1

    fun  clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    var listener: PhotoClickListener? = null

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val photo: PhotoModel = photos[position]
        holder.bind(photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<LayoutItemPhotoBinding>(
            layoutInflater,
            R.layout.layout_item_photo, parent, false
        )
        return PhotoHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }


    //PhotoHolder
    inner class PhotoHolder(val binding: LayoutItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: PhotoModel) {
            // context is null until the first holder has been created, and in that case the row is
            // left without an image or a click handler.
            if (context != null) {
                StringUtils.loadImage(context, binding.ivThumbPhoto, photo.pathFile)
                itemView.setOnClickListener {
                    listener?.onPhotoClick(photo)
                    // The tick is loaded straight into this view because only the old row is
                    // notified. The tapped row is not rebound here.
                    StringUtils.loadImage(context!!,binding.ivTick,R.drawable.ic_tick)
                    if (selectedPosition != adapterPosition) {
                        notifyItemChanged(selectedPosition)
                        selectedPosition = adapterPosition
                    }
                }
                // Both branches set ivTick, so a recycled holder does not carry over a tick from
                // another row.
                if(selectedPosition == adapterPosition ) {
                    binding.ivTick.setImageResource(R.drawable.ic_tick)
                } else {
                    binding.ivTick.setImageResource(R.drawable.shape_circle_choose_photo)
                }
            }
        }
    }

    interface PhotoClickListener {
        fun onPhotoClick(photo: PhotoModel)
    }
}
